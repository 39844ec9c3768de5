/*
 * Binds community posts into list rows, each with a randomly chosen default avatar, a title,
 * counters, URL-decoded body text and its attachments. A post with one attachment shows a single
 * image. A post with several attachments gets a nested three-column grid driven by a fresh
 * CommunityDepartListPictureAdapter. Taps on that grid, whether a picture click or a touch
 * released anywhere on it, are reported through onClickPostPictureListener with the outer row
 * position only.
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
import java.util.Random;

public class CommunityRecoveryListAdapter extends CommonAdapter<CommunityDepartListBean> {

    private Context mContent;
    /**
     * Points at the picture grid of the row bound most recently, because convert overwrites it at
     * the start of every call.
     */
    private RecyclerView recyclerView;
    private onClickPostPictureListener onClickPostPictureListener;
    /**
     * Both this adapter and the list below are replaced each time a row with several attachments
     * is bound, so they only hold the last such row's data.
     */
    private CommunityDepartListPictureAdapter adapter;
    private List<CommunityPostPictureBean> postPictureBeanList;
    List<CommunityDepartListBean> communityDepartListBeanList;

    public CommunityRecoveryListAdapter(final Context context, int layoutResId, final List<CommunityDepartListBean> datas, CommunityRecoveryListAdapter.onClickPostPictureListener onClickPostPictureListener) {
        super(context, layoutResId, datas);
        this.mContent = context;
        this.onClickPostPictureListener = onClickPostPictureListener;
        communityDepartListBeanList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final CommunityDepartListBean bean, final int position) {

        // Both picture areas are hidden first so that a recycled row shows no pictures unless this
        // bean has attachments.
        holder.setVisible(R.id.img_picture, false);
        holder.setVisible(R.id.rl_picture, false);
        recyclerView = holder.getView(R.id.rv_picture);

        ImageView iv_picture = holder.getView(R.id.iv_head);
        //设置Item之间的线
        if (position == 2) {
            holder.setVisible(R.id.ll_line, false);
        } else {
            holder.setVisible(R.id.ll_line, true);
        }
        RequestOptions requestOptions = new RequestOptions().circleCrop();

        // nextInt(3) returns 0, 1 or 2, so exactly one branch runs, and the chosen default avatar
        // can change each time the row is rebound.
        int play = new Random().nextInt(3);
        if (play == 0) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_1).error(R.mipmap.ic_default_user_head_1);
        } else if (play == 1) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_2).error(R.mipmap.ic_default_user_head_2);
        } else if (play == 2) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_3).error(R.mipmap.ic_default_user_head_3);
        }
        // The photo URL goes through Util.obsAddMac before loading; the placeholder above is also
        // used when the load fails.
        Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(bean.getPhoto())).apply(requestOptions).into(iv_picture);
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_depart_name, bean.getTypeName());
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_time, bean.getCreateTime());
        holder.setText(R.id.tv_seeNo, bean.getViewNo() + "");
        holder.setText(R.id.tv_reviewNo, bean.getCommentNo() + "");
        // The content is cleared before decoding so a recycled row does not keep an earlier post's
        // text when this content is empty or decoding throws.
        holder.setText(R.id.tv_content, "");
        if (!TextUtils.isEmpty(bean.getContent())) {
            try {
                // A '%' that is not followed by two hex digits is first escaped to "%25", so
                // URLDecoder does not throw on it; for example "50%off" becomes "50%25off" and
                // decodes back to "50%off".
                holder.setText(R.id.tv_content, URLDecoder.decode(bean.getContent().replaceAll("%(?![0-9a-fA-F]{2})","%25"),"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(bean.getAttachment())) {
            List<String> stringList = new ArrayList<>();
            // String.split drops trailing empty strings, so "a.jpg," yields one entry and takes
            // the single-image branch, while "a.jpg,b.jpg" yields two and builds the grid.
            String[] strings = bean.getAttachment().split(",");
            for (int i = 0; i < strings.length; i++) {
                stringList.add(strings[i].toString());
            }
            if (stringList.size() == 1) {
                holder.setVisible(R.id.img_picture, true);
                ImageView imageView = holder.getView(R.id.img_picture);
                Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(stringList.get(0))).into(imageView);
            } else {

                postPictureBeanList = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    CommunityPostPictureBean pictureBean = new CommunityPostPictureBean(stringList.get(i));
                    postPictureBeanList.add(pictureBean);
                }
                holder.setVisible(R.id.rl_picture, true);
                adapter = new CommunityDepartListPictureAdapter(mContent, R.layout.item_rv_recovery_community_depart_list_picture, postPictureBeanList);
                // The grid has three columns, so four attachments fill one full row and start a
                // second.
                recyclerView.setLayoutManager(new GridLayoutManager(mContent, 3, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                recyclerView.setNestedScrollingEnabled(false);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                        // The picture index pos is not passed on; the callback only receives the
                        // outer row position.
                        onClickPostPictureListener.onClickPostPicture(position);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        }

        // The listener is attached on every bind, even for rows without a grid. Returning false
        // lets the touch go on to the grid's children, so item clicks still happen after this
        // callback has fired on ACTION_UP.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onClickPostPictureListener.onClickPostPicture(position);
                }
                return false;
            }
        });
    }

    /**
     * Implemented by the caller to react to a tap on a post's pictures, given the row position in
     * this adapter's data.
     */
    public interface onClickPostPictureListener {
        void onClickPostPicture(int position);
    }
}
