/*
 * Shows a link attachment as a one-line title with a coloured source label in front, such as
 * "视频|title", and opens the link on tap. bindContentView stores the cast attachment and works out
 * the label. onItemClick forwards the stored fields, so a tap depends on an earlier bind.
 */
package com.netease.nim.uikit.business.session.link;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

/**
 * 聊天界面图文链接消息ViewHolder。
 * <p>
 * 1. 根据send/receive消息定义ViewHolder，需要继承MsgViewHolderBase或其子类。<br>
 * 2. 覆写bindContentView方法，用于填充气泡内容
 */
public class MsgViewHolderLink extends MsgViewHolderBase {


    private TextView titleView;

    private LinkAttachment attachment;


    /**
     * Recomputed on every bind from sourceChannel, so a reused holder never keeps an old label.
     */
    private String type;


    public MsgViewHolderLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.link_image;
    }

    @Override
    protected void inflateContentView() {
        titleView = view.findViewById(R.id.title);

    }

    @Override
    protected void onItemClick() {
        // Forwards the id, title, URL and raw source channel string, not the display label.
        setMsgTitleUrl(attachment.getId(), attachment.getTitle(), attachment.getUrl(), attachment.getSourceChannel());

    }

    @Override
    protected void bindContentView() {
        attachment = (LinkAttachment) message.getAttachment();


        if (message.getDirect() == MsgDirectionEnum.Out) {

        } else if (message.getDirect() == MsgDirectionEnum.In) {

        }


        // 来源：文章 0，语音 1，视频 2
        if (!TextUtils.isEmpty(attachment.getSourceChannel())) {
            if (attachment.getSourceChannel().equals("0")) {
                type = "文章";
            } else if (attachment.getSourceChannel().equals("1")) {
                type = "语音";
            } else if (attachment.getSourceChannel().equals("2")) {
                type = "视频";
            } else {
                type = "其他";
            }
        } else {
            type = "其他";
        }

        // A null title becomes the text "null", for example "文章|null".
        String text = type + "|" + attachment.getTitle();


        // text always starts with type, so start is 0 and end is the label length. For "视频|abc",
        // characters 0 to 2 are coloured and the "|" and title keep the default colour.
        int start = text.indexOf(type);
        int end = start + type.length();

        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_blue_0888ff)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        titleView.setText(style);
    }


}
