/*
 * Models the team as a three-level tree: the outer bean holds team text fields and one
 * TeamDoctorsEntity, which in turn holds a list of DoctorEntity and a list of UserEntity. A reader
 * walks getTeamDoctors, then getDoctor or getUser, and each step can be null because nothing is
 * filled in by default. All accessors store and return references as they are, so a list handed
 * out can be changed by the caller, and the change shows in the bean.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * An IM team with its doctors and patients.
 */
public class IMTeamInfoBean {
    private String tname;
    private String intro;
    /**
     * orderType is text while orderChannel is an int; the two are kept apart, and nothing checks
     * that they agree.
     */
    private String orderType;
    private String tangyouUrl;
    /**
     * orderChannel is a primitive int, so when it was never set it reads 0, which cannot be told
     * apart from an explicit 0.
     */
    private int orderChannel;
    private TeamDoctorsEntity teamDoctors;

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTangyouUrl() {
        return tangyouUrl;
    }

    public void setTangyouUrl(String tangyouUrl) {
        this.tangyouUrl = tangyouUrl;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    public TeamDoctorsEntity getTeamDoctors() {
        return teamDoctors;
    }

    public void setTeamDoctors(TeamDoctorsEntity teamDoctors) {
        this.teamDoctors = teamDoctors;
    }

    public static class TeamDoctorsEntity {
        /**
         * Either list may be null or empty; for example, a team with doctors but no patients can
         * be represented.
         */
        private List<DoctorEntity> doctor;
        private List<UserEntity> user;

        public List<DoctorEntity> getDoctor() {
            return doctor;
        }

        public void setDoctor(List<DoctorEntity> doctor) {
            this.doctor = doctor;
        }

        public List<UserEntity> getUser() {
            return user;
        }

        public void setUser(List<UserEntity> user) {
            this.user = user;
        }

        /**
         * One doctor of the team; doctorId is the only identifier here, and the other five fields
         * are display text.
         */
        public static class DoctorEntity {
            private String doctorId;
            private String doctorName;
            private String doctorIcon;
            private String hospitalName;
            private String position;
            private String remark;

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public String getDoctorIcon() {
                return doctorIcon;
            }

            public void setDoctorIcon(String doctorIcon) {
                this.doctorIcon = doctorIcon;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * A patient entry carries no id, only display fields, so two users with the same name and
         * age cannot be told apart from this object alone.
         */
        public static class UserEntity {
            private String name;
            private String icon;
            private String sex;
            /**
             * sex and age are text, not enums or numbers, so any value is accepted.
             */
            private String age;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }
        }
    }
}
