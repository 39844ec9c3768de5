package com.brivolix.lhjs.util.pinyin;

/**
 * 排序城市: a city with the letter it is listed under.
 */
public class StortBean {
    private String name;                 //城市名
    private String sortLetters;          //首字母, "#" if not a letter
    private int cityId;                  //城市id
    private int postion;                 //首字母的字符码, 1 for "#"

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
