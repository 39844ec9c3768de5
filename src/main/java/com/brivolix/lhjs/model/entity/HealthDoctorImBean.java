/*
 * Describes one send target with seven strings, all set together by the constructor; type decides
 * whether id names a doctor or a team. Because one class covers both cases, a caller branches on
 * the exact strings "P2P" and "Team", and any other value, or null, matches neither.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A doctor ("P2P") or team ("Team") a measurement can be sent to. content is the line shown
 * under the name (the hospital).
 */
public class HealthDoctorImBean {
    private String type;
    private String id;
    private String name;
    private String position;
    private String depart;
    private String content;
    private String picture;

    /**
     * The argument order is type, id, name, position, depart, content, picture. All are strings,
     * so a swapped pair compiles silently.
     */
    public HealthDoctorImBean(String type, String id, String name, String position, String depart, String content, String picture) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.position = position;
        this.depart = depart;
        this.content = content;
        this.picture = picture;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
