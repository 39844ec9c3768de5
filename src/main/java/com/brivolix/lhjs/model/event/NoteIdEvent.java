package com.brivolix.lhjs.model.event;

/**
 * The health record to show after a sharing choice.
 */
public class NoteIdEvent {
    private String accreditNoteId;

    public NoteIdEvent(String accreditNoteId) {
        this.accreditNoteId = accreditNoteId;
    }

    public String getAccreditNoteId() {
        return accreditNoteId;
    }
}
