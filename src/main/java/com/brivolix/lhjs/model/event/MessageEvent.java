package com.brivolix.lhjs.model.event;

/**
 * The unread counts should be looked up again; false after a logout.
 */
public class MessageEvent {
    private boolean refresh;

    public MessageEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
