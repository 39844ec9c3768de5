/*
 * Unlike the drug attachment, a link can be built locally: setters cover id, title, url and
 * articleType, while sourceChannel is filled only from received data. parseData and packData use
 * the same five keys, so a received link that is sent on keeps all five values.
 */
package com.netease.nim.uikit.business.session.link;

import com.alibaba.fastjson.JSONObject;

/**
 * Article link chat attachment. sourceChannel "0", "1" and "2" mark an article, an audio and a
 * video.
 */
public class LinkAttachment extends CustomAttachment {

    private String id;              //资源id

    private String title;           //标题

    private String url;             //跳转链接

    private String articleType;     //类型

    private String sourceChannel;   //来源

    private final String KEY_ID = "id";

    private final String KEY_TITLE = "title";

    private final String KEY_URL = "url";

    private final String KEY_ARTICLE_TYPE = "articleType";

    private final String KEY_SOURCE_CHANNEL = "sourceChannel";

    public LinkAttachment() {
        super(CustomAttachmentType.LINK);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * articleType has no getter here and is only carried through to packData.
     */
    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    /**
     * This is null for a locally built link, because only parseData assigns it.
     */
    public String getSourceChannel() {
        return sourceChannel;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing keys give null through getString, and no field is checked or converted.
        id = data.getString(KEY_ID);
        title = data.getString(KEY_TITLE);
        url = data.getString(KEY_URL);
        articleType = data.getString(KEY_ARTICLE_TYPE);
        sourceChannel = data.getString(KEY_SOURCE_CHANNEL);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Null fields, such as sourceChannel on a locally built link, are dropped from the sent
        // JSON by fastjson's default serialization.
        data.put(KEY_ID, id);
        data.put(KEY_TITLE, title);
        data.put(KEY_URL, url);
        data.put(KEY_ARTICLE_TYPE, articleType);
        data.put(KEY_SOURCE_CHANNEL, sourceChannel);
        return data;
    }
}
