/*
 * Models report pictures in two levels. The outer list has one InspectionReportBean per date
 * label, and each of those holds the PictureListBean entries filed under it. The getters return
 * the stored lists themselves, which are null until set.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * The report pictures of a record, grouped by date.
 */
public class MineHealthReportBean {
    private List<InspectionReportBean> inspectionReport;

    public List<InspectionReportBean> getInspectionReport() {
        return inspectionReport;
    }

    public void setInspectionReport(List<InspectionReportBean> inspectionReport) {
        this.inspectionReport = inspectionReport;
    }

    public static class InspectionReportBean {
        /**
         * The date is ready-made text, not a parsed date, so any sorting or formatting done on it
         * works on the string as stored.
         */
        private String dateStr;
        private List<PictureListBean> pictureList;

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<PictureListBean> pictureList) {
            this.pictureList = pictureList;
        }

        /**
         * One picture, made of an id, the picture reference as text and an alias label.
         */
        public static class PictureListBean {
            private String id;
            private String picture;
            private String alias;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }
        }
    }
}
