/*
 * Lists nurse push entries in item_list_nursepush with title, name, type name and send date, and
 * picks an icon from the entry's numeric type. A tap on the ripple-decorated row layout goes to
 * the OnItemClickListener set through setOnItemClickLinstener, along with the row view and
 * position.
 */
package com.brivolix.lhjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseListAdapter;
import com.brivolix.lhjs.bean.NursePushBean;
import com.brivolix.lhjs.utils.view.ViewUtil;

import java.util.List;

public class NursePushListAdapter extends BaseListAdapter<NursePushBean.DataBean> {
    /**
     * Null until setOnItemClickLinstener is called and read at tap time, so it must be set before
     * rows can be touched.
     */
    private OnItemClickListener itemClickListener;

    public NursePushListAdapter(Context context, List<NursePushBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getContentView() {//发布的内容
        return R.layout.item_list_nursepush;
    }

    @Override
    public void onInitView(View view, final int position) {
        //初始化控件
        TextView tv_title = (TextView) get(view, R.id.tv_title);
        TextView tv_nurseName = (TextView) get(view, R.id.tv_nurseName);
        TextView tv_pushType = (TextView) get(view, R.id.tv_pushType);
        ImageView img_pushType = (ImageView) get(view, R.id.img_pushType);
        TextView tv_date = (TextView) get(view, R.id.tv_date);
        AutoLinearLayout ll_item_nursepush = (AutoLinearLayout) get(view, R.id.ll_item_nursepush);

        ViewUtil.addRippleToView(ll_item_nursepush, 5, R.color.colorGrayLight);

        ll_item_nursepush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.ItemClick(view, position);
            }
        });

        tv_title.setText(list.get(position).getTitle());
        tv_nurseName.setText(list.get(position).getName());
        tv_pushType.setText(list.get(position).getTypeName());
        // The send date is shown as the bean gives it, without passing through a time formatter.
        tv_date.setText(list.get(position).getSendDate());

        // Only the codes 25, 26, 43 and 44 have their own mipmap; any other code, e.g. 30, gets
        // ic_other. The image is set as the view's background rather than its image source.
        if (list.get(position).getType() == 25) {
            img_pushType.setBackgroundResource(R.mipmap.shuqian);
        } else if (list.get(position).getType() == 26) {
            img_pushType.setBackgroundResource(R.mipmap.chuyuan);
        } else if (list.get(position).getType() == 43) {
            img_pushType.setBackgroundResource(R.mipmap.ruyuan);
        } else if (list.get(position).getType() == 44) {
            img_pushType.setBackgroundResource(R.mipmap.bingchuang);
        } else {
            img_pushType.setBackgroundResource(R.mipmap.ic_other);
        }

    }

    public interface OnItemClickListener {
        void ItemClick(View view, int position);
    }

    public void setOnItemClickLinstener(OnItemClickListener linstener) {
        itemClickListener = linstener;
    }
}
