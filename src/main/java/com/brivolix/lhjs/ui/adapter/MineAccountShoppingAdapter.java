/*
 * Binds each shopping item with a rounded picture, its name, and a price line that combines the
 * getDisPrice() value with the points cost as price元+points积分. The picture view is configured with
 * setRids(25, 25, 0, 0) before loading.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AccountShoppingBean;
import com.brivolix.lhjs.ui.wight.OvalImageView;

import java.util.List;

public class MineAccountShoppingAdapter extends CommonAdapter<AccountShoppingBean> {

    private List<AccountShoppingBean> list;
    private Context context;

    public MineAccountShoppingAdapter(Context context, int layoutId, List<AccountShoppingBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        list = datas;
    }

    @Override
    protected void convert(ViewHolder holder, AccountShoppingBean shoppingBean, int position) {
        OvalImageView head = holder.getView(R.id.img_picture);
        head.setRids(25, 25, 0, 0);
        // Glide is called only for a non-empty URL. Otherwise any pending load is cleared and the image view is emptied.
        if (!TextUtils.isEmpty(shoppingBean.getPicUrl())) {
            // The white placeholder shows until Glide finishes loading the picture URL.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.background_white_20);
            Glide.with(mContext).load(shoppingBean.getPicUrl()).apply(requestOptions).into(head);
        } else {
            Glide.with(mContext).clear(head);
            head.setImageDrawable(null);
        }
        holder.setText(R.id.tv_title, shoppingBean.getName());
        // The yuan unit and the "+" joining the points cost are literal text, so the line reads
        // price, 元, +, points, 积分.
        holder.setText(R.id.tv_content, shoppingBean.getDisPrice() + "元+" + shoppingBean.getIntegral() + "积分");
    }
}
