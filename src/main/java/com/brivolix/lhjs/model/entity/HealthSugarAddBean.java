/*
 * Holds two identifier strings with plain accessors and no checks; both stay null until their
 * setters run.
 */
package com.brivolix.lhjs.model.entity;

/**
 * The blood sugar record just saved.
 */
public class HealthSugarAddBean {
    private String id;
    private String noteId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }
}
