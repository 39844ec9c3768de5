/*
 * Groups the sharing state into three parts: a skipType string that chooses the next screen, one
 * InformationBean with account details, and a list of FeedbackBean entries. The nested classes are
 * static, so they can be created without an outer instance, and all their fields are strings with
 * unchecked accessors. Any of the three parts may be null until set, so readers should check
 * information and feedback before use.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * The sharing state of a health record. skipType "0" opens the list, "1" asks which data to
 * keep, "2" manages.
 */
public class HealthAuthorizationManageBean {
    private String skipType;
    private InformationBean information;
    /**
     * The list reference is stored and returned as is, so changing the list obtained from the
     * getter changes this object's data.
     */
    private List<FeedbackBean> feedback;

    public String getSkipType() {
        return skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    public List<FeedbackBean> getFeedback() {
        return feedback;
    }

    public void setFeedback(List<FeedbackBean> feedback) {
        this.feedback = feedback;
    }

    public static class InformationBean {
        private String userId;
        private String account;
        private String type;
        private String typeName;
        private String photo;
        /**
         * accreditNoteId is a string kept beside the account fields; nothing here ties it to
         * userId.
         */
        private String accreditNoteId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAccreditNoteId() {
            return accreditNoteId;
        }

        public void setAccreditNoteId(String accreditNoteId) {
            this.accreditNoteId = accreditNoteId;
        }
    }

    public static class FeedbackBean {
        private String userId;
        private String choiceType;
        /**
         * count is a string, not a number. Parse it before doing arithmetic and expect null or
         * non-numeric text.
         */
        private String count;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getChoiceType() {
            return choiceType;
        }

        public void setChoiceType(String choiceType) {
            this.choiceType = choiceType;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
