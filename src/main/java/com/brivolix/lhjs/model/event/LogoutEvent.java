package com.brivolix.lhjs.model.event;

/**
 * Asks the home screen to show the tab at index (0 is the home tab).
 */
public class LogoutEvent {
    private int index;

    public LogoutEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
