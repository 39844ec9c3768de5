package com.brivolix.lhjs.model.entity;

/**
 * A line of text shown while the user fills in the consultation form.
 */
public class ExpertsDoctorLineTimeBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
