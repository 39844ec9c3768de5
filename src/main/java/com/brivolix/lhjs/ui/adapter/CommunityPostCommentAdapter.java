/*
 * Renders a post's top-level comments, each with an avatar, author, city, floor label, decoded
 * text and time. Replies in the comment's list are shown beneath it in a nested
 * CommunityPostCommentOtherListAdapter. This adapter registers itself as that nested adapter's
 * listener and forwards reply taps to the onClickCommentOtherListener passed in by the host. The
 * data list is kept so floor numbers can be derived from its size.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.CommunityPostCommentBean;
import com.brivolix.lhjs.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Random;

public class CommunityPostCommentAdapter extends CommonAdapter<CommunityPostCommentBean>
        implements CommunityPostCommentOtherListAdapter.onClickCommentListener {

    private RecyclerView recyclerView;
    private CommunityPostCommentOtherListAdapter adapter;
    private List<CommunityPostCommentBean> postCommentBeanList;
    private int num;
    private Context context;
    private onClickCommentOtherListener onClickCommentOtherListener;


    public CommunityPostCommentAdapter(Context context, int layoutId, List<CommunityPostCommentBean> datas, onClickCommentOtherListener onClickCommentOtherListener) {
        super(context, layoutId, datas);
        this.postCommentBeanList = datas;
        this.onClickCommentOtherListener = onClickCommentOtherListener;
        this.context = context;
    }


    public void setNum(int num) {
        this.num = num;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityPostCommentBean communityPostCommentBean, int position) {

        ImageView imageView = holder.getView(R.id.iv_head);
        // Rows are recycled, so the reply area starts hidden and is shown only when the comment
        // has replies.
        holder.setVisible(R.id.rl_other_comment, false);
        recyclerView = holder.getView(R.id.rc_other_comment);

        RequestOptions requestOptions = new RequestOptions().circleCrop();
        // A new Random is made per bind, and nextInt(3) picks one of three default heads as
        // placeholder and error image.
        int play = new Random().nextInt(3);
        if (play == 0) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_1).error(R.mipmap.ic_default_user_head_1);
        } else if (play == 1) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_2).error(R.mipmap.ic_default_user_head_2);
        } else if (play == 2) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_3).error(R.mipmap.ic_default_user_head_3);
        }
        Glide.with(MyApplicationLike.getContext())
                .load(Util.obsAddMac(communityPostCommentBean.getPhoto()))
                .apply(requestOptions)
                .into(imageView);

        holder.setText(R.id.tv_name, communityPostCommentBean.getFromUserName());
        holder.setText(R.id.tv_address, communityPostCommentBean.getCityName());
        // Floors count down from the list size. With 5 comments, position 0 shows "5楼" and
        // position 4 shows "1楼".
        holder.setText(R.id.tv_pos, (postCommentBeanList.size() - position) + "楼");

        // A stray '%' is escaped to "%25" before decoding: "80%" decodes back to "80%", and '+'
        // becomes a space. The content is decoded without an empty check.
        try {
            // Escape stray '%' characters so URLDecoder accepts the text
            holder.setText(R.id.tv_content, URLDecoder.decode(communityPostCommentBean.getContent().replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        holder.setText(R.id.tv_time, communityPostCommentBean.getFromTime());

        if (communityPostCommentBean.getList() != null && communityPostCommentBean.getList().size() > 0) {

            // Each reply is stamped with its parent comment's id. The nested adapter later reports
            // that id as pid when the reply is tapped.
            for (int i = 0; i < communityPostCommentBean.getList().size(); i++) {

                postCommentBeanList.get(position).getList().get(i).setCommentId(communityPostCommentBean.getCommentId());
            }
            holder.setVisible(R.id.rl_other_comment, true);
            // The nested adapter gets the bean's own reply list and this adapter as its click
            // listener, and a new one is built per bind.
            adapter = new CommunityPostCommentOtherListAdapter(context,
                    R.layout.item_rv_community_comment_other_list,
                    postCommentBeanList.get(position).getList(), CommunityPostCommentAdapter.this);
            // Replies stack vertically and do not scroll on their own inside the comment list.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        } else
            holder.setVisible(R.id.rl_other_comment, false);
    }

    /**
     * Passes the parent comment id, the replying user's id and name unchanged to the host.
     */
    @Override
    public void onClickComment(int pid, int toUserId, String name) {
        onClickCommentOtherListener.onClickCommentOther(pid, toUserId, name);

    }

    public interface onClickCommentOtherListener {
        void onClickCommentOther(int pid, int toUserId, String name);
    }
}
