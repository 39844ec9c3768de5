/*
 * Plain holder for a response made of an int result, a message, two untyped values code and
 * srcPath, and one nested DataEntity record. Every member is a field with a matching setter and
 * getter, with no validation or derived values, so unset fields keep Java's defaults of 0 and
 * null. DataEntity is a static nested class, so it can be built and filled on its own and then
 * attached with setData. getData returns whatever was attached, or null if nothing was.
 */
package com.brivolix.lhjs.model.entity;

public class AIResultBean {

    private int result;
    /**
     * Typed as Object, so the field accepts any value, including a number, text or null; callers
     * must check its runtime type before casting.
     */
    private Object code;
    private String msg;
    private Object srcPath;
    /**
     * Stays null until setData is called, so readers of getData must handle that case.
     */
    private DataEntity data;

    public void setResult(int result) {
        this.result = result;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSrcPath(Object srcPath) {
        this.srcPath = srcPath;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public Object getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getSrcPath() {
        return srcPath;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static, so instances need no enclosing AIResultBean; its fields start at 0 or null until
     * their setters run.
     */
    public static class DataEntity {

        private int id;
        private String title;
        private String resourceUrl;
        private String icon;
        private String type;
        private String firstDepartment;
        private String secondDepartment;
        private String diseaseKeywords;
        /**
         * time and resourceLen are kept as raw text, and no parsing or unit conversion is done
         * here.
         */
        private String time;
        private String content;
        private String resourceLen;
        private int doctorId;
        /**
         * clickNum is stored as given; nothing here counts or increments it.
         */
        private int clickNum ;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setFirstDepartment(String firstDepartment) {
            this.firstDepartment = firstDepartment;
        }

        public void setSecondDepartment(String secondDepartment) {
            this.secondDepartment = secondDepartment;
        }

        public void setDiseaseKeywords(String diseaseKeywords) {
            this.diseaseKeywords = diseaseKeywords;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setResourceLen(String resourceLen) {
            this.resourceLen = resourceLen;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getFirstDepartment() {
            return firstDepartment;
        }

        public String getSecondDepartment() {
            return secondDepartment;
        }

        public String getDiseaseKeywords() {
            return diseaseKeywords;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getResourceLen() {
            return resourceLen;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public int getClickNum() {
            return clickNum;
        }
    }
}
