/*
 * Holds one disease label: an int id, a name, an image URL, a description and two untyped Object
 * values, each behind a direct setter and getter.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class RecoveryDiseaseLabelBean extends BaseBean {


    private int      id;
    private String   name;
    /**
     * The accessors for this field are setImgUrl and getImgUrl, so the field name diseaseImgUrl
     * and the property name differ; renaming either side must keep the pair pointing here.
     */
    private String   diseaseImgUrl;
    private String   description;
    /**
     * editionsDocuments and resourceRefs are Objects returned exactly as set, so callers must cast
     * them before use.
     */
    private Object   editionsDocuments;
    private Object   resourceRefs;

    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setImgUrl(String diseaseImgUrl) {
        this.diseaseImgUrl = diseaseImgUrl;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setEditionsDocuments(Object editionsDocuments) {
        this.editionsDocuments = editionsDocuments;
    }
    public void setResourceRefs(Object resourceRefs) {
        this.resourceRefs = resourceRefs;
    }
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getImgUrl() {
        return diseaseImgUrl;
    }
    public String getDescription() {
        return description;
    }
    public Object getEditionsDocuments() {
        return editionsDocuments;
    }
    public Object getResourceRefs() {
        return resourceRefs;
    }

}
