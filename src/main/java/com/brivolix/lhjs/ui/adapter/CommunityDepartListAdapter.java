/*
 * Renders a list of department posts in which each row shows an avatar, author, department, title,
 * time, view and comment counts, the decoded body text and any attached pictures. convert takes
 * the bean's comma-separated attachment string and shows one large image or a three-column grid
 * backed by a fresh CommunityDepartListPictureAdapter. The host passes an
 * onClickPostPictureListener to the constructor. Every picture tap, and every finger lift on the
 * grid, reports the post's position through that listener. The recyclerView and adapter fields are
 * overwritten on each bind, so they always refer to the row bound last.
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
import android.widget.RelativeLayout;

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

public class CommunityDepartListAdapter extends CommonAdapter<CommunityDepartListBean> {


    private Context mContent;
    List<CommunityDepartListBean> listBeanList;
    private CommunityDepartListPictureAdapter adapter;
    /**
     * Reassigned at the start of every convert call, so it points at the grid of the row being
     * bound while the adapter and touch listener are attached.
     */
    private RecyclerView recyclerView;
    private RelativeLayout relativeLayout;
    private List<CommunityPostPictureBean> postPictureBeanList;
    private int mPosition;
    /**
     * One generator is shared across all binds, and it picks a default avatar per bind.
     */
    private Random random = new Random();
    private onClickPostPictureListener onClickPostPictureListener;

    public CommunityDepartListAdapter(Context context, int layoutId, List<CommunityDepartListBean> datas, onClickPostPictureListener onClickPostPictureListener) {
        super(context, layoutId, datas);
        this.mContent = context;
        this.listBeanList = datas;
        this.onClickPostPictureListener = onClickPostPictureListener;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityDepartListBean communityDepartListBean, int position) {
        mPosition = position;
        // Rows are recycled, so both picture areas are hidden first and the attachment branch
        // below shows only the one it fills. A post with no attachment ends with both hidden.
        holder.setVisible(R.id.img_picture, false);
        holder.setVisible(R.id.rl_picture, false);
        recyclerView = holder.getView(R.id.rv_picture);
        relativeLayout = holder.getView(R.id.rl_picture);
        ImageView iv_picture = holder.getView(R.id.iv_head);

        RequestOptions requestOptions = new RequestOptions().circleCrop();
        // nextInt(3) yields 0, 1 or 2, which selects one of three default heads used as both
        // placeholder and error image. The choice is drawn again on every bind, so a rebound row
        // may show a different default.
        int play = random.nextInt(3);
        if (play == 0) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_1).error(R.mipmap.ic_default_user_head_1);
        } else if (play == 1) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_2).error(R.mipmap.ic_default_user_head_2);
        } else if (play == 2) {
            requestOptions.placeholder(R.mipmap.ic_default_user_head_3).error(R.mipmap.ic_default_user_head_3);
        }

        // The photo path passes through Util.obsAddMac before Glide loads it, and circleCrop crops
        // it to a circle.
        Glide.with(MyApplicationLike.getContext())
                .load(Util.obsAddMac(communityDepartListBean.getPhoto()))
                .apply(requestOptions)
                .into(iv_picture);

        holder.setText(R.id.tv_name, communityDepartListBean.getName());
        holder.setText(R.id.tv_depart_name, communityDepartListBean.getTypeName());
        holder.setText(R.id.tv_title, communityDepartListBean.getTitle());
        holder.setText(R.id.tv_time, communityDepartListBean.getCreateTime());
        // Appending "" turns the numeric counts into strings so they can be set as text.
        holder.setText(R.id.tv_seeNo, communityDepartListBean.getViewNo() + "");
        holder.setText(R.id.tv_reviewNo, communityDepartListBean.getCommentNo() + "");
        // Null or empty content clears tv_content.
        if (!TextUtils.isEmpty(communityDepartListBean.getContent())) {
            // For example "50% off" becomes "50%25 off" and decodes back to "50% off", while a
            // valid escape such as "%41" still decodes to "A". URLDecoder also turns '+' into a
            // space.
            try {
                // Escape stray '%' characters so URLDecoder accepts the text
                holder.setText(R.id.tv_content, URLDecoder.decode(communityDepartListBean.getContent().replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                e.printStackTrace();
            }
        } else {
            holder.setText(R.id.tv_content, "");
        }
        if (!TextUtils.isEmpty(communityDepartListBean.getAttachment())) {
            List<String> stringList = new ArrayList<>();
            // "a.jpg,b.jpg" gives two entries. String.split drops trailing empty pieces, so
            // "a.jpg," counts as one.
            String[] strings = communityDepartListBean.getAttachment().split(",");
            for (int i = 0; i < strings.length; i++) {
                stringList.add(strings[i].toString());
            }

            // Exactly one picture goes to the large img_picture view. Two or more go to the grid.
            if (stringList.size() == 1) {
                holder.setVisible(R.id.img_picture, true);
                ImageView imageView = holder.getView(R.id.img_picture);
                Glide.with(MyApplicationLike.getContext())
                        .load(Util.obsAddMac(stringList.get(0)))
                        .into(imageView);
            } else {
                holder.setVisible(R.id.rl_picture, true);
                postPictureBeanList = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    CommunityPostPictureBean pictureBean = new CommunityPostPictureBean(stringList.get(i));
                    postPictureBeanList.add(pictureBean);
                }
                // A new picture adapter is built on every bind from the beans wrapping each URL,
                // so the grid always matches this post's attachments.
                adapter = new CommunityDepartListPictureAdapter(mContent,
                        R.layout.item_rv_community_depart_list_picture,
                        postPictureBeanList);
                // Three columns: five pictures lay out as one row of three and one row of two.
                recyclerView.setLayoutManager(new GridLayoutManager(mContent, 3, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                // Nested scrolling is off so the grid does not scroll on its own inside the outer
                // list.
                recyclerView.setNestedScrollingEnabled(false);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                        // This reports the post's position, not the tapped picture index pos, so a
                        // tap on any picture means the same as a tap on the post.
                        onClickPostPictureListener.onClickPostPicture(position);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
            }
        }


        // Lifting a finger on the grid outside any picture reports the post position. Returning
        // false lets the grid still deliver its own item clicks, which handle picture taps.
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
     * The host implements this to receive the adapter position of the post whose pictures or grid
     * were tapped.
     */
    public interface onClickPostPictureListener {
        void onClickPostPicture(int pos);
    }

}
