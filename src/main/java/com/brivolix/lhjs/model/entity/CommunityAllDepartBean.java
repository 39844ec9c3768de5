/*
 * Groups a first-level name with a list of DepartmentsEntity rows, each an id and name pair. The
 * outer bean and its rows are filled through plain setters.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * A first-level community department with its second-level departments.
 */
public class CommunityAllDepartBean {
    private String name;
    /**
     * The setter keeps the caller's list object, not a copy, and a null list stays null.
     */
    private List<DepartmentsEntity> departments;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DepartmentsEntity> getDepartments() {
        return departments;
    }

    public void setDepartments(List<DepartmentsEntity> departments) {
        this.departments = departments;
    }

    public static class DepartmentsEntity {
        private String id;
        private String name;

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
    }
}
