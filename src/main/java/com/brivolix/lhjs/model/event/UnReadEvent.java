package com.brivolix.lhjs.model.event;

/**
 * The unread counts: system messages, post comments, and all of them with the IM ones.
 */
public class UnReadEvent {
    private int sumCount;
    private int systemCount;
    private int topicsCount;

    public UnReadEvent(int sumCount, int systemCount, int topicsCount) {
        this.sumCount = sumCount;
        this.systemCount = systemCount;
        this.topicsCount = topicsCount;
    }

    public int getSumCount() {
        return sumCount;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public int getTopicsCount() {
        return topicsCount;
    }
}
