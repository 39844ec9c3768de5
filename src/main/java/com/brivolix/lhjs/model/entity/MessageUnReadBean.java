/*
 * Holds two independent unread counters, systemCount and topicsCount; both start at 0, nothing
 * here sums them, and negative values are stored as given.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class MessageUnReadBean extends BaseBean {
    private int systemCount;
    private int topicsCount;

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }

    public void setTopicsCount(int topicsCount) {
        this.topicsCount = topicsCount;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public int getTopicsCount() {
        return topicsCount;
    }
}
