/*
 * Shows each knowledge article with its title, doctor name, read count and a cover image. A title
 * updated today and not yet read is drawn with a "newest" badge image in front of it.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.KnowledgeNewBean;
import com.brivolix.lhjs.ui.wight.OvalImageView;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class KnowledgeNewAdapter extends CommonAdapter<KnowledgeNewBean> {
    private Context mContent;

    public KnowledgeNewAdapter(Context context, int layoutId, List<KnowledgeNewBean> datas) {
        super(context, layoutId, datas);
        this.mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, KnowledgeNewBean newBean, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        // The badge needs both conditions, so a read article updated today shows a plain title.
        if (newBean.isTodayUpdate() && !newBean.isRead()) {
            // The first two characters are replaced by the "newest" badge image
            String name = "最新  " + newBean.getTitle();
            Drawable drawableLeft = mContent.getResources().getDrawable(R.mipmap.newest_icon);
            // The badge is drawn 100 by 50 pixels no matter what size the drawable has.
            drawableLeft.setBounds(0, 0, 100, 50);
            ImageSpan span = new ImageSpan(drawableLeft);
            SpannableString spannablestring = new SpannableString(name);
            // Span indices 0 to 2 cover exactly the two prefix characters, and the two spaces that
            // follow separate the badge from the title.
            spannablestring.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(spannablestring);
            URLSpan urlSpan = new URLSpan("tel:4155551212");

            spannablestring.setSpan(urlSpan, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            tv_title.setText(newBean.getTitle());
        }
        holder.setText(R.id.tv_content, newBean.getDoctorName());
        // The count follows a fixed label and a space, so 12 shows as "阅读量 12".
        holder.setText(R.id.tv_read, "阅读量 " + newBean.getCount());
        OvalImageView imageView = holder.getView(R.id.img_picture);
        imageView.setRids(0, 30, 30, 0);
        // The article icon shows while the cover loads and if the load fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.knowledge_artical_icon).error(R.mipmap.knowledge_artical_icon);
        Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(newBean.getIcon())).apply(requestOptions).into(imageView);
    }
}
