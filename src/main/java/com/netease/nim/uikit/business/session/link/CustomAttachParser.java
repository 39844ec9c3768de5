/*
 * Received custom-message JSON goes through parse, where the integer "type" picks the
 * CustomAttachment subclass and that subclass fills its own fields from the "data" object through
 * parseData. packData does the reverse for CustomAttachment.toJson, so both directions share the
 * two keys below.
 */
package com.netease.nim.uikit.business.session.link;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns the JSON of a custom message, {"type":..,"data":{..}}, back into the attachment of that
 * CustomAttachmentType, and builds that JSON for CustomAttachment.toJson.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";

    private static final String KEY_DATA = "data";

    /**
     * Returns null for a type this app does not know, or for JSON it cannot read.
     */
    @Override
    public MsgAttachment parse(String json) {
        try {
            // Malformed JSON throws here or on the next line, and the catch below turns that into
            // null.
            JSONObject object = JSON.parseObject(json);
            CustomAttachment attachment;
            // Each known type maps to one subclass. A new attachment type needs a case here, or
            // its messages come back as null.
            switch (object.getIntValue(KEY_TYPE)) {
                case CustomAttachmentType.LINK:
                    attachment = new LinkAttachment();
                    break;
                case CustomAttachmentType.CUSTOM_VIDEO:
                    attachment = new CustomVideoAttachment();
                    break;
                case CustomAttachmentType.BLOOD_SUGAR:
                    attachment = new BloodSugarAttachment();
                    break;
                case CustomAttachmentType.DRUG:
                    attachment = new DrugAttachment();
                    break;
                case CustomAttachmentType.MEDICINE:
                    attachment = new MedicineAttachment();
                    break;
                case CustomAttachmentType.ECG:
                    attachment = new HealthEcgAttachment();
                    break;
                default:
                    return null;
            }
            // A message with no "data" object still yields the attachment, with every field at its
            // default, so parseData is never handed null.
            JSONObject data = object.getJSONObject(KEY_DATA);
            if (data != null) {
                attachment.parseData(data);
            }
            return attachment;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "data" is left out when it is null. For example, packData(CustomAttachmentType.DRUG,
     * {"id":"7"}) gives {"type":<DRUG's value>,"data":{"id":"7"}}.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
