/*
 * Holds one plan's text fields plus a list of linked resources. Each ResourceRefsEntity gives an
 * id, a name and the address of an HTML page. The getter returns the stored list itself, which is
 * null until set.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * A recovery plan with its resources. editionsDocuments is HTML.
 */
public class RecoveryPlayDepartInfoBean {
    private String name;
    private String description;
    private String imgUrl;
    /**
     * Markup, not plain text: it has to be rendered as HTML, because shown raw it would display
     * the tags.
     */
    private String editionsDocuments;
    private List<ResourceRefsEntity> resourceRefs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEditionsDocuments() {
        return editionsDocuments;
    }

    public void setEditionsDocuments(String editionsDocuments) {
        this.editionsDocuments = editionsDocuments;
    }

    public List<ResourceRefsEntity> getResourceRefs() {
        return resourceRefs;
    }

    public void setResourceRefs(List<ResourceRefsEntity> resourceRefs) {
        this.resourceRefs = resourceRefs;
    }

    /**
     * One linked resource: an id, a name, and htmlUrl pointing at its HTML page.
     */
    public static class ResourceRefsEntity {
        private String id;
        private String name;
        private String htmlUrl;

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

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }
    }
}
