package com.brivolix.lhjs.model.event;

/**
 * A community department picked for a new post.
 */
public class ChangeDepartEvent {
    private String name;
    private String id;

    public ChangeDepartEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
