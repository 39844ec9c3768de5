/*
 * Holds the properties of one task record as a mutable bean. Each setter stores its argument
 * unchanged and the matching getter returns it, with no validation, copying or derived values.
 * Only id is numeric; every other property, including maxTop, credit and enable, is kept as a
 * String, so any numeric use of them needs a conversion.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class RecoveryTaskBean extends BaseBean {
    private String backImage;
    private String credit;
    private String description;
    private String enable;
    private String explains;
    /**
     * Because id is a primitive int, an instance whose id was never set reports 0 rather than
     * null, while every String field here reports null until set.
     */
    private int id;
    private String maxTop;
    private String name;
    private String skipPage;
    private String type;

    public void setId(int id){
        this.id=id;
    }
    public void setType(String type){
        this.type=type;
    }
    public void setMaxTop(String maxTop){
        this.maxTop=maxTop;
    }
    public void setName(String name){
        this.name=name;
    }
    public void setExplains(String explains){
        this.explains=explains;
    }
    public void setSkipPage(String skipPage){
        this.skipPage=skipPage;
    }
    public void setDescription(String description){
        this.description=description;
    }
    public void setCredit(String credit){
        this.credit=credit;
    }
    public void setBackImage(String backImage){
        this.backImage=backImage;
    }
    /**
     * Accepts any String, null included; nothing here limits enable to particular values.
     */
    public void setEnable(String enable){
        this.enable=enable;
    }
    public int getId(){
        return id;
    }
    public String getType(){
        return type;
    }
    public String getMaxTop(){
        return maxTop;
    }
    public String getName(){
        return name;
    }
    public String getExplains(){
        return explains;
    }
    public String getSkipPage(){
        return skipPage;
    }
    public String getDescription(){
        return description;
    }
    public String getCredit(){
        return credit;
    }
    public String getBackImage(){
        return backImage;
    }
    public String getEnable(){
        return enable;
    }
}
