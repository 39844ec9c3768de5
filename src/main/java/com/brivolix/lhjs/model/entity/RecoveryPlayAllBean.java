/*
 * Groups an id and name with a list of DepartmentActualsEntity entries, each describing one
 * department row with an int id, a name and several untyped Object values. The outer bean and its
 * entries are filled separately through plain setters, and the list reference ties them together.
 * Nothing here checks or copies that list.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

import java.util.List;

public class RecoveryPlayAllBean extends BaseBean {


    private int      id;
    private String   name;
    /**
     * Null until setDepartmentActuals runs, so readers must handle null as well as an empty list.
     */
    private List<DepartmentActualsEntity> departmentActuals;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepartmentActuals(List<DepartmentActualsEntity> departmentActuals) {
        this.departmentActuals = departmentActuals;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Hands back the stored list itself, so changes made through it are visible in this bean.
     */
    public List<DepartmentActualsEntity> getDepartmentActuals() {
        return departmentActuals;
    }

    /**
     * Static nested, so entries can be built on their own without an outer RecoveryPlayAllBean.
     */
    public static class DepartmentActualsEntity {

        /**
         * id is the only primitive field in the entry; departmentId, aihuiDepartId, status and the
         * audit fields are Objects, so each can be null and needs a cast to use.
         */
        private int id;
        private Object departmentId;
        private String name;
        private Object description;
        private Object aihuiDepartId;
        private Object createTime;
        private Object createBy;
        private Object lastUpdateTime;
        private Object lastUpdateBy;
        private Object status;

        public void setId(int id) {
            this.id = id;
        }

        public void setDepartmentId(Object departmentId) {
            this.departmentId = departmentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setAihuiDepartId(Object aihuiDepartId) {
            this.aihuiDepartId = aihuiDepartId;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setLastUpdateTime(Object lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLastUpdateBy(Object lastUpdateBy) {
            this.lastUpdateBy = lastUpdateBy;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public Object getDepartmentId() {
            return departmentId;
        }

        public String getName() {
            return name;
        }

        public Object getDescription() {
            return description;
        }

        public Object getAihuiDepartId() {
            return aihuiDepartId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public Object getLastUpdateTime() {
            return lastUpdateTime;
        }

        public Object getLastUpdateBy() {
            return lastUpdateBy;
        }

        public Object getStatus() {
            return status;
        }
    }
}
