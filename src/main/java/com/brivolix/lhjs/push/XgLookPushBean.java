/*
 * Mirrors a video call push: the result code picks the action, and data holds a message plus a
 * list of info entries describing the call. Each entry carries the call's cid and room, the
 * caller's name and account, a type and the creation time. All fields are plain bean properties
 * with getters and setters, filled by whatever maps the push onto this shape; nothing here checks
 * them.
 */
package com.brivolix.lhjs.push;

import java.util.List;

/**
 * A video call push. result 1 invites, 3 hangs up, 4 and 9 end, 8 says the other side is busy;
 * crtTime (epoch milliseconds) dates it.
 */
public class XgLookPushBean {
    /**
     * Action code as listed above; it is 0 until set, which matches none of the listed actions.
     */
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
        private String msg;
        /**
         * A list, so one push can carry several entries; it is null until set.
         */
        private List<InfoBean> info;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            private String cid;
            private String room;
            private String name;
            private String account;
            private String type;
            /**
             * Epoch milliseconds; as a primitive it reads 0 until set.
             */
            private long crtTime;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public long getCrtTime() {
                return crtTime;
            }

            public void setCrtTime(long crtTime) {
                this.crtTime = crtTime;
            }
        }
    }
}
