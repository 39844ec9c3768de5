/*
 * Extends BaseBean with one drug entry's two numeric ids, common name, production, packing,
 * specification, recipe and detail URL. Every field is reached through a plain setter and getter
 * that store and return values unchanged, with no null handling, unlike the empty-string getters
 * of the Attention beans.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class DrugListBean extends BaseBean{

    /**
     * id and medicineId are separate ints; nothing here relates them, and both read 0 until set.
     */
    private int id;
    private int medicineId;
    private String commonName;
    private String production;
    private String packing;
    private String specification;
    private String recipe;
    /**
     * detailUrl is stored as given, with no format check.
     */
    private String detailUrl;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedicineId(int medicineId) {
        this.medicineId = medicineId;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setRecipe(String recipe) {
        this.recipe = recipe;
    }

    public int getId() {
        return id;
    }

    public int getMedicineId() {
        return medicineId;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getProduction() {
        return production;
    }

    public String getPacking() {
        return packing;
    }

    public String getSpecification() {
        return specification;
    }

    public String getRecipe() {
        return recipe;
    }
}
