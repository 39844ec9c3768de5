/*
 * Wraps a single list of AccredStateBean entries, each holding five strings for one account; the
 * outer class only stores and returns the list reference. AccredStateBean has the same fields as
 * HealthAuthorizationManageBean.InformationBean except accreditNoteId. The two types are
 * unrelated, however, so values must be copied field by field from one to the other.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * The accounts that shared their record with the user.
 */
public class HealthAuthorizationOneselfListBean {
    /**
     * This is null until set. A null list and an empty list are different states for any caller
     * that iterates over it.
     */
    private List<AccredStateBean> accredState;

    public List<AccredStateBean> getAccredState() {
        return accredState;
    }

    public void setAccredState(List<AccredStateBean> accredState) {
        this.accredState = accredState;
    }

    public static class AccredStateBean {
        private String userId;
        private String account;
        private String type;
        private String typeName;
        private String photo;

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
    }
}
