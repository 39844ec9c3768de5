/*
 * Five string fields are filled only by parseData and read through getters. packData writes them
 * under the same five keys, so a drug that is received and sent again keeps its values.
 */
package com.netease.nim.uikit.business.session.link;

import com.alibaba.fastjson.JSONObject;

/**
 * Drug chat attachment: a drug with its format and maker, and the page that describes it.
 */
public class DrugAttachment extends CustomAttachment {

    private String id;          //药品id

    private String name;        //药品名称

    private String format;      //规格

    private String factory;     //厂家

    private String url;         //详情链接

    private final String KEY_ID = "id";

    private final String KEY_NAME = "name";

    private final String KEY_FORMAT = "format";

    private final String KEY_FACTORY = "factory";

    private final String KEY_URL = "url";

    /**
     * CustomAttachParser calls this no-argument constructor for a received DRUG message.
     */
    public DrugAttachment() {
        super(CustomAttachmentType.DRUG);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getFactory() {
        return factory;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString returns null for a missing key, so absent fields stay null instead of failing
        // the parse.
        id = data.getString(KEY_ID);
        name = data.getString(KEY_NAME);
        format = data.getString(KEY_FORMAT);
        factory = data.getString(KEY_FACTORY);
        url = data.getString(KEY_URL);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // By default fastjson drops null values when it serializes a JSONObject, so unset fields
        // are left out of the sent JSON.
        data.put(KEY_ID, id);
        data.put(KEY_NAME, name);
        data.put(KEY_FORMAT, format);
        data.put(KEY_FACTORY, factory);
        data.put(KEY_URL, url);
        return data;
    }
}
