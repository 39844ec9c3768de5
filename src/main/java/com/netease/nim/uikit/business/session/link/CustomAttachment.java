package com.netease.nim.uikit.business.session.link;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's custom chat attachments. An attachment travels as
 * {"type":type,"data":{...}}, type being one of CustomAttachmentType: packData gives the data
 * object and parseData reads it back (CustomAttachParser calls it for received messages).
 */
public abstract class CustomAttachment implements MsgAttachment {

    /**
     * The CustomAttachmentType given by the subclass. toJson writes this value, so a subclass
     * that overrides getType for a field of its own still goes out under its attachment type.
     */
    private final int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
