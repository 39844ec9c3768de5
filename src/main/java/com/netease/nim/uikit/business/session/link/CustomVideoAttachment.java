/*
 * Carries a video link and its preview image link inside a chat message, as two string keys in a
 * JSON object. packData and parseData use the same key constants, so packing and then parsing
 * keeps both values.
 */
package com.netease.nim.uikit.business.session.link;

import com.alibaba.fastjson.JSONObject;

public class CustomVideoAttachment extends CustomAttachment {

    private String video;    //视频链接

    private String videoImg;   //图片链接
    private final String KEY_VIDEO = "video";
    private final String KEY_VIDEO_IMG = "videoImg";

    public CustomVideoAttachment() {
        super(CustomAttachmentType.CUSTOM_VIDEO);
    }


    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }


    @Override
    protected void parseData(JSONObject data) {
        video = data.getString(KEY_VIDEO);
        videoImg = data.getString(KEY_VIDEO_IMG);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_VIDEO, getVideo());
        data.put(KEY_VIDEO_IMG, getVideoImg());

        return data;
    }
}
