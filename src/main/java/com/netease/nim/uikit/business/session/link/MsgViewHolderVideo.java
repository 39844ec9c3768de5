/*
 * Shows a custom video attachment as a preview image in the chat, and on tap passes the video link
 * on for playback. bindContentView stores the cast attachment and loads the preview image.
 * onItemClick reads the stored attachment, so it depends on an earlier bind.
 */
package com.netease.nim.uikit.business.session.link;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 聊天界面视频消息ViewHolder。
 * <p>
 * 1. 根据send/receive消息定义ViewHolder，需要继承MsgViewHolderBase或其子类。<br>
 * 2. 覆写bindContentView方法，用于填充气泡内容
 */
public class MsgViewHolderVideo extends MsgViewHolderBase {


    private ImageView imageView;

    private CustomVideoAttachment attachment;

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.link_video;
    }

    @Override
    protected void inflateContentView() {
        imageView = view.findViewById(R.id.img);

    }

    @Override
    protected void onItemClick() {
        // Only the video link is forwarded; the preview image link is used for display alone.
        setMsgVideoUrl(attachment.getVideo());
    }

    @Override
    protected void bindContentView() {
        attachment = (CustomVideoAttachment) message.getAttachment();
        // Glide ties the request to the context's lifecycle. Loading into the same ImageView
        // replaces any earlier request on it, so a reused holder does not show a stale preview.
        Glide.with(context).load(attachment.getVideoImg())
                .into(imageView);
    }
}
