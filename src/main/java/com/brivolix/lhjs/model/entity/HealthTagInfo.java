/*
 * Pairs a firstLetter string with a list of HealthTagDisease items; getDiseaseList returns the
 * same list reference setDiseaseList stored, so changes made through it affect this bean.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

import java.util.List;

public class HealthTagInfo extends BaseBean{
  private String firstLetter;
  private List<HealthTagDisease> diseaseList;

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setDiseaseList(List<HealthTagDisease> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public List<HealthTagDisease> getDiseaseList() {
        return diseaseList;
    }
}
