/*
 * Holds a task notice's title and message, set once in the constructor and read through two
 * getters, with no way to change either afterwards.
 */
package com.brivolix.lhjs.model.event;

/**
 * A pushed task notice.
 */
public class TaskEvent {
    private String title;
    private String msg;

    public TaskEvent(String title, String msg) {
        this.title = title;
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
