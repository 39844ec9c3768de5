/*
 * Holds a version-check answer: a top-level result code next to a nested DataBean that carries the
 * version name, the APK URL, a creation time and a remark. Each field is set and read through a
 * plain getter and setter pair, with no checks.
 */
package com.brivolix.lhjs.model;

/**
 * The latest app version. result 1 offers the update, 2 forces it; createTime is in epoch
 * milliseconds.
 */
public class UpdateVersionBean {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String versionName;
        private String apkUrl;
        /**
         * A long, so millisecond counts beyond the int limit of 2,147,483,647 fit; it stays 0 when
         * never set.
         */
        private long createTime;
        private String remark;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
