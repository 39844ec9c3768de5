package com.brivolix.lhjs.model.event;

/**
 * How a video call request ended: 101 busy, 102 not allowed, 100003 no answer.
 */
public class ChatResultEvent {
    private int result;

    public ChatResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
