/*
 * Lists the replies under one comment as single lines of coloured HTML text, either "name: text"
 * for a user answering themself or "from回复to: text" otherwise. A tap on ll_reply reports the
 * reply's comment id, its author's id and its author's name to the onClickCommentListener.
 * CommunityPostCommentAdapter sets that comment id to the parent comment's id before binding.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.CommunityPostCommentBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CommunityPostCommentOtherListAdapter extends CommonAdapter<CommunityPostCommentBean.ListEntity> {

    private Context context;
    /**
     * Overwritten with the current reply's names on every bind.
     */
    String fromName;
    String toName;
    private onClickCommentListener onClickCommentListener;

    public CommunityPostCommentOtherListAdapter(Context context, int layoutId, List<CommunityPostCommentBean.ListEntity> datas, onClickCommentListener onClickCommentListener) {
        super(context, layoutId, datas);
        this.context = context;
        this.onClickCommentListener = onClickCommentListener;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityPostCommentBean.ListEntity listEntity, int position) {

        try {
            TextView textView = holder.getView(R.id.tv_content);

            fromName = listEntity.getCfromUserName();
            toName = listEntity.getCtoUserName();
            // Escape stray '%' characters so URLDecoder accepts the text
            String content = URLDecoder.decode(listEntity.getCcontent().replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
            // If either name is null, tv_content is not set during this bind.
            if (toName != null && fromName != null) {
                if (fromName.equals(toName)) {
                    // htmlEncode escapes the names and content, so any '<' or '&' they contain
                    // shows literally instead of being read as markup by Html.fromHtml.
                    String textSource = "<font color='#1ab8ed'>" + TextUtils.htmlEncode(fromName) + "</font>" + ": " + TextUtils.htmlEncode(content);
                    textView.setText(Html.fromHtml(textSource));
                } else {
                    // Both names are coloured with the same hex color, and the literal "回复" sits
                    // between them.
                    String textSource = "<font color='#1ab8ed'>" + TextUtils.htmlEncode(fromName) + "</font>" + "回复" + "<font color='#1ab8ed'>" + TextUtils.htmlEncode(toName) + "</font>" + ": " + TextUtils.htmlEncode(content);
                    textView.setText(Html.fromHtml(textSource));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        holder.setOnClickListener(R.id.ll_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the author of this reply as the reply target, so a new reply answers
                // that user under the parent comment id.
                onClickCommentListener.onClickComment(listEntity.getCommentId(), listEntity.getCfromUserId(), listEntity.getCfromUserName());
            }
        });

    }

    public interface onClickCommentListener {
        void onClickComment(int pid, int toUserId, String name);
    }
}
