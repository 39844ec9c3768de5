/*
 * Describes one advertisement entry: identifiers, name, optional link, image or file attachment,
 * ordering and play settings, plus the page it belongs to. Each field has a matching getter and
 * setter with no validation or derived values.
 */
package com.brivolix.lhjs.model.entity;

public class Banner {
    private String id;      // 主键
    private String advertInfoId; // 广告ID
    private String name;    // 广告名称
    /**
     * isLink is an int flag rather than a boolean; callers decide what its values mean, and link
     * is neither cleared nor checked when it changes.
     */
    private int isLink;     // 是否有外链
    private String link;    // 外链地址
    private String attachmentUrl;   // 广告图片
    /**
     * ordering, times and showTime default to 0 when not set; no sorting or playback logic lives
     * here.
     */
    private int ordering;   // 排序字段
    private int times;      // 播放次数
    private int showTime;   // 播放时长
    private String pageName;// 广告页面
    /**
     * version and standId carry no comment and no logic here; they are stored as given.
     */
    private int version;
    private String fileType;    // 文件类型
    /**
     * Public, unlike the other fields, so direct assignments bypass setSourceFrom; both paths
     * write the same value.
     */
    public int sourceFrom; // 数据来源
    private String extra;
    private String standId;

    /**
     * posterUrl and imgUrl are typed as Object, so they accept any value, and callers must check
     * the runtime type before using them as text.
     */
    private Object posterUrl;   // 视频海报
    private Object imgUrl;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdvertInfoId() {
        return advertInfoId;
    }

    public void setAdvertInfoId(String advertInfoId) {
        this.advertInfoId = advertInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsLink() {
        return isLink;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Object getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(Object posterUrl) {
        this.posterUrl = posterUrl;
    }

    public Object getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(Object imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStandId() {
        return standId;
    }

    public void setStandId(String standId) {
        this.standId = standId;
    }
}
