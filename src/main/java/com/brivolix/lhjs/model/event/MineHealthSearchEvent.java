package com.brivolix.lhjs.model.event;

/**
 * A hospital, department, disease or surgery picked by a search; type says which.
 */
public class MineHealthSearchEvent {
    private String name;
    private String id;
    private String type;

    public MineHealthSearchEvent(String name, String id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
