package com.brivolix.lhjs.model.entity;

/**
 * The answer to a video call request: state null grants room, "1" or "2" refuse.
 */
public class VideoStat {
    private String state;
    private String room;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
