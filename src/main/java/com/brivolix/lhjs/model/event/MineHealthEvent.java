package com.brivolix.lhjs.model.event;

/**
 * A health record changed; type names the changed part where the poster knows it.
 */
public class MineHealthEvent {
    private String type;

    public MineHealthEvent() {
    }

    public MineHealthEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
