/*
 * Carries a disease id and name that are set only in the constructor; there are no setters, so the
 * values stay as given.
 */
package com.brivolix.lhjs.model.event;

/**
 * A disease picked to follow.
 */
public class AttentionDiseaseEvent {
    private String id;
    private String name;

    public AttentionDiseaseEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
