/*
 * Shows each app as a grid cell from item_grid_applist, with its icon loaded by Glide through
 * GlideRoundTransform and a check mark shown only for items whose isCheck flag is set.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.ApkApiQueryBean;
import com.brivolix.lhjs.utils.http.GlideRoundTransform;

import java.util.List;

public class AppListGridAdapter extends BaseListAdapter<ApkApiQueryBean.DataBean> {

    public AppListGridAdapter(Context context, List<ApkApiQueryBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {
        return R.layout.item_grid_applist;
    }

    @Override
    public void onInitView(View view, int position) {
        ImageView img_checkbox= (ImageView) get(view,R.id.img_checkbox);
        ImageView img_icon= (ImageView) get(view,R.id.img_icon);
        Glide.with(context)
                .load(list.get(position).getIcon())
                .bitmapTransform(new GlideRoundTransform(context))
                .into(img_icon);
        // Both outcomes set visibility explicitly, so the mark depends only on this item's flag
        // and never on what an earlier bind of the same view left behind.
        img_checkbox.setVisibility(list.get(position).isCheck()?View.VISIBLE:View.GONE);
    }
}
