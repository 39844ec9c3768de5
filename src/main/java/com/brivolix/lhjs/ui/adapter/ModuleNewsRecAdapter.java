/*
 * Binds each news item to a row with its title, a source-and-publish-time line and either one
 * large rounded thumbnail or a strip of up to three small ones. Every image URL goes through
 * Util.obsAddMac before Glide loads it. Which layout is shown depends only on how many thumbnails
 * the item has.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.NewsInfo;
import com.brivolix.lhjs.ui.wight.ZQImageViewRoundOval;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class ModuleNewsRecAdapter extends CommonAdapter<NewsInfo> {

    public ModuleNewsRecAdapter(Context context, int layoutId, List<NewsInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NewsInfo newsInfo, int position) {
        holder.setText(R.id.tv_title, newsInfo.getTitle());
        holder.setText(R.id.tv_date, "来源:" + newsInfo.getSource() + "          发布时间:" + newsInfo.getPublishTime());

        ZQImageViewRoundOval img_big = holder.getView(R.id.img_big);
        LinearLayout img_list = holder.getView(R.id.img_list);
        ZQImageViewRoundOval img_small_one = holder.getView(R.id.img_small_one);
        ZQImageViewRoundOval img_small_two = holder.getView(R.id.img_small_two);
        ZQImageViewRoundOval img_small_three = holder.getView(R.id.img_small_three);

        // The rounding is reapplied on every bind because the holder's views may come from any
        // earlier item. The big image gets radius 15 and the small ones 10.
        img_big.setType(1);
        img_big.setRoundRadius(15);
        img_small_one.setType(1);
        img_small_one.setRoundRadius(10);
        img_small_two.setType(1);
        img_small_two.setRoundRadius(10);
        img_small_three.setType(1);
        img_small_three.setRoundRadius(10);

        // When the thumbnail list is null nothing below runs. The image views then keep the
        // visibility and pictures set by the last item bound to this holder.
        if (newsInfo.getThumbnails() != null) {
            // Exactly one thumbnail selects the big image. Any other count, zero included, selects
            // the three-slot strip.
            if (newsInfo.getThumbnails().size() == 1) {
                img_big.setVisibility(View.VISIBLE);
                img_list.setVisibility(View.GONE);
                Glide.with(mContext).load(Util.obsAddMac(newsInfo.getThumbnails().get(0).getUrl())).into(img_big);
            } else {
                img_big.setVisibility(View.GONE);
                img_list.setVisibility(View.VISIBLE);
                // Only indices 0 to 2 have a slot, so five thumbnails load the first three and
                // skip the rest. With two, the third slot is not loaded and keeps its previous
                // picture.
                for (int i = 0; i < newsInfo.getThumbnails().size(); i++) {
                    if (i == 0) {
                        Glide.with(mContext).load(Util.obsAddMac(newsInfo.getThumbnails().get(0).getUrl())).into(img_small_one);
                    } else if (i == 1) {
                        Glide.with(mContext).load(Util.obsAddMac(newsInfo.getThumbnails().get(1).getUrl())).into(img_small_two);
                    } else if (i == 2) {
                        Glide.with(mContext).load(Util.obsAddMac(newsInfo.getThumbnails().get(2).getUrl())).into(img_small_three);
                    }
                }
            }
        }
    }
}
