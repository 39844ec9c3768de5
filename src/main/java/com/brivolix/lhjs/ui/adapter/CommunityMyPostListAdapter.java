/*
 * Renders the current user's own posts, one row per post, with the same row views as the
 * department list: an avatar with one fixed default image, author, department, title, time,
 * counts, decoded body text and pictures. convert turns the comma-separated attachment string into
 * one large image or a three-column grid built from a new CommunityDepartListPictureAdapter.
 * Picture taps and finger lifts on the grid report the post position to the
 * onClickPostPictureListener given to the constructor. The recyclerView and adapter fields are
 * overwritten on every bind.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.CommunityDepartListBean;
import com.brivolix.lhjs.model.entity.CommunityPostPictureBean;
import com.brivolix.lhjs.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class CommunityMyPostListAdapter extends CommonAdapter<CommunityDepartListBean> {


    private Context mContent;
    private CommunityDepartListPictureAdapter adapter;
    /**
     * Set at the start of each convert call to the grid of the row being bound.
     */
    private RecyclerView recyclerView;
    private List<CommunityPostPictureBean> postPictureBeanList;
    private int mPosition;
    private onClickPostPictureListener onClickPostPictureListener;

    public CommunityMyPostListAdapter(Context context, int layoutId, List<CommunityDepartListBean> datas, onClickPostPictureListener onClickPostPictureListener) {
        super(context, layoutId, datas);
        this.mContent = context;
        this.onClickPostPictureListener = onClickPostPictureListener;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityDepartListBean communityMyPostListBean, int position) {
        mPosition = position;
        // Recycled rows may still show pictures from another post, so both areas are hidden before
        // the attachment branch re-shows one.
        holder.setVisible(R.id.img_picture, false);
        holder.setVisible(R.id.rl_picture, false);
        recyclerView = holder.getView(R.id.rv_picture);
        ImageView iv_picture = holder.getView(R.id.iv_head);

        // A single fixed head image serves as both placeholder and error image, and circleCrop
        // makes the avatar round.
        RequestOptions requestOptions = new RequestOptions().circleCrop()
                .placeholder(R.mipmap.ic_default_head_1).error(R.mipmap.ic_default_head_1);
        Glide.with(MyApplicationLike.getContext())
                .load(Util.obsAddMac(communityMyPostListBean.getPhoto()))
                .apply(requestOptions)
                .into(iv_picture);

        holder.setText(R.id.tv_name, communityMyPostListBean.getName());
        // An empty or null type name clears tv_depart_name rather than leaving recycled text in
        // place.
        if (!TextUtils.isEmpty(communityMyPostListBean.getTypeName())) {
            holder.setText(R.id.tv_depart_name, communityMyPostListBean.getTypeName());
        } else {
            holder.setText(R.id.tv_depart_name, "");
        }
        holder.setText(R.id.tv_title, communityMyPostListBean.getTitle());
        holder.setText(R.id.tv_time, communityMyPostListBean.getCreateTime());
        // The numeric counts become strings by appending "".
        holder.setText(R.id.tv_seeNo, communityMyPostListBean.getViewNo() + "");
        holder.setText(R.id.tv_reviewNo, communityMyPostListBean.getCommentNo() + "");
        if (!TextUtils.isEmpty(communityMyPostListBean.getContent())) {
            // For example "100%" becomes "100%25" and decodes to "100%", while "%41" still decodes
            // to "A". A '+' in the stored text decodes to a space.
            try {
                // Escape stray '%' characters so URLDecoder accepts the text
                holder.setText(R.id.tv_content, URLDecoder.decode(communityMyPostListBean.getContent().replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is guaranteed on every Java platform, so this branch is not
                // expected to run.
                e.printStackTrace();
            }
        } else {
            holder.setText(R.id.tv_content, "");
        }
        if (!TextUtils.isEmpty(communityMyPostListBean.getAttachment())) {
            List<String> stringList = new ArrayList<>();
            // "x.png,y.png" yields two URLs. Trailing empty pieces are dropped, so "x.png," yields
            // one.
            String[] strings = communityMyPostListBean.getAttachment().split(",");
            for (int i = 0; i < strings.length; i++) {
                stringList.add(strings[i].toString());
            }

            // One URL uses the large img_picture view. Two or more fill the grid.
            if (stringList.size() == 1) {
                holder.setVisible(R.id.img_picture, true);
                ImageView imageView = holder.getView(R.id.img_picture);
                Glide.with(MyApplicationLike.getContext())
                        .load(Util.obsAddMac(stringList.get(0)))
                        .into(imageView);
            } else {
                postPictureBeanList = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    CommunityPostPictureBean pictureBean = new CommunityPostPictureBean(stringList.get(i));
                    postPictureBeanList.add(pictureBean);
                }
                holder.setVisible(R.id.rl_picture, true);
                // A fresh adapter per bind keeps the grid in step with this post's own pictures.
                adapter = new CommunityDepartListPictureAdapter(mContent,
                        R.layout.item_rv_community_depart_list_picture,
                        postPictureBeanList);
                // Three per row: four pictures give rows of three and one.
                recyclerView.setLayoutManager(new GridLayoutManager(mContent, 3, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                // Nested scrolling is off so the grid moves with the outer list instead of
                // scrolling separately.
                recyclerView.setNestedScrollingEnabled(false);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                        // The post's position is reported, not the tapped picture index pos.
                        onClickPostPictureListener.onClickPostPicture(position);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Long presses are left unhandled.
                        return false;
                    }
                });
            }
        }

        // An ACTION_UP reaching the grid itself, outside any picture, also reports the post
        // position. Returning false lets the grid's item clicks still run.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        onClickPostPictureListener.onClickPostPicture(position);
                        break;
                }
                return false;
            }
        });

    }

    /**
     * The host implements this to learn which post, by adapter position, was tapped through its
     * pictures.
     */
    public interface onClickPostPictureListener {
        void onClickPostPicture(int pos);
    }
}
