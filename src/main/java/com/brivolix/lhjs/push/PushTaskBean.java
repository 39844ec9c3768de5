/*
 * Bean for a task push's payload: data holds a title and a message, each reached through a getter
 * and a setter, and everything stays null until set.
 */
package com.brivolix.lhjs.push;

/**
 * A task push (result 104).
 */
public class PushTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String msg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
