/*
 * Shows each knowledge video with a cover, title, duration and read count. Only the first row also
 * shows a search bar, and tapping it calls the onClickVideoListener given at construction.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.KnowledgeVideoBean;
import com.brivolix.lhjs.ui.wight.OvalImageView;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class KnowledgeVideoAdapter extends CommonAdapter<KnowledgeVideoBean> {
    private Context mContent;
    /**
     * Called without a null check when the search bar is tapped, so it must be non-null.
     */
    private onClickVideoListener onClickVideoListener;

    public KnowledgeVideoAdapter(Context context, int layoutId, List<KnowledgeVideoBean> datas, onClickVideoListener onClickVideoListener) {
        super(context, layoutId, datas);
        this.onClickVideoListener = onClickVideoListener;
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, KnowledgeVideoBean videoBean, int position) {
        // Visibility is set in both branches so a recycled holder that once showed row 0 does not
        // keep the search bar.
        if (position == 0) {
            holder.setVisible(R.id.ll_search, true);
            holder.setOnClickListener(R.id.ll_search, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickVideoListener.onClickVideo();
                }
            });
        } else {
            holder.setVisible(R.id.ll_search, false);
        }
        OvalImageView imageView = holder.getView(R.id.img_picture);
        imageView.setRids(30, 30, 0, 0);
        // Glide is tied to the adapter's context here, unlike the other adapters, which use
        // MyApplicationLike's context.
        Glide.with(mContent).load(Util.obsAddMac(videoBean.getIcon())).into(imageView);

        ImageView image = holder.getView(R.id.img_picture_top);
        // An alpha of 25 out of 255 leaves the overlay background about 10% opaque.
        image.getBackground().setAlpha(25);
        holder.setText(R.id.tv_title, videoBean.getTitle());
        holder.setText(R.id.tv_time, "时长 " + videoBean.getResourceLen());
        // A count of zero or less clears the text instead of showing "阅读量 0".
        if (videoBean.getCount() > 0) {
            holder.setText(R.id.tv_read, "阅读量 " + videoBean.getCount());
        } else {
            holder.setText(R.id.tv_read, "");
        }
    }

    public interface onClickVideoListener {
        void onClickVideo();
    }
}
