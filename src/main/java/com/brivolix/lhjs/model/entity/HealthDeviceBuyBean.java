/*
 * Holds a list of ExplainBean entries, one per device type, each with a purchase url and an isShow
 * flag. A caller picks an entry by type and shows it only when isShow is 0. Because ints default
 * to 0, an entry whose isShow was never set counts as shown.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * Where to buy each device. type 1 is the thermometer, 2 the ECG patch; isShow 0 shows it.
 */
public class HealthDeviceBuyBean {
    private List<ExplainBean> explain;

    public List<ExplainBean> getExplain() {
        return explain;
    }

    public void setExplain(List<ExplainBean> explain) {
        this.explain = explain;
    }

    public static class ExplainBean {
        private int type;
        private String url;
        private int isShow;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
    }
}
