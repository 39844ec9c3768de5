package com.brivolix.lhjs.push;

/**
 * An IM order push (result 101). data.state is the order state ("tasking", "finish", ...).
 */
public class PushIMBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
