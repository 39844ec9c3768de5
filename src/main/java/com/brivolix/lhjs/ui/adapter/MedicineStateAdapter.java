/*
 * Binds a timeline of state entries. The first row gets a blue dot and later rows a gray one. Each
 * row shows the entry's creation time split into a date part and a clock part, a status label
 * chosen from the numeric state, and the user name with any remark appended.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MedicineStateBean;
import com.brivolix.lhjs.util.DateUtil;

import java.util.List;

public class MedicineStateAdapter extends CommonAdapter<MedicineStateBean> {

    List<MedicineStateBean> datas;
    String time;
    private Context context;

    public MedicineStateAdapter(Context context, int layoutId, List<MedicineStateBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, MedicineStateBean stateBean, final int position) {
        ImageView imgBlueCircle = holder.getView(R.id.img_blue_circle);
        ImageView imgGrayCircle = holder.getView(R.id.img_gray_circle);
        // Each row sets both circles, so recycled rows never show both or neither.
        if (position == 0) {
            imgBlueCircle.setVisibility(View.VISIBLE);
            imgGrayCircle.setVisibility(View.GONE);
        } else {
            imgBlueCircle.setVisibility(View.GONE);
            imgGrayCircle.setVisibility(View.VISIBLE);
        }
        // The pattern "yyyyMMddHH:mm:ss" yields a 16-character string. substring(2, 8) keeps the
        // two-digit year, month and day, and substring(8) keeps "HH:mm:ss".
        time = DateUtil.longToStr(stateBean.getCreateTime(), "yyyyMMddHH:mm:ss");
        holder.setText(R.id.tv_day_time, time.substring(2, 8));
        holder.setText(R.id.tv_time, time.substring(8));
        // States 0 to 4 each set a label. Only state 1 makes the tv_look_state view visible, and
        // any other value leaves both views as they were.
        if (stateBean.getState() == 0) {
            holder.setText(R.id.tv_state, "已开具");
            holder.setVisible(R.id.tv_look_state, false);
        } else if (stateBean.getState() == 1) {
            holder.setText(R.id.tv_state, "已审核");
            holder.setVisible(R.id.tv_look_state, true);
        } else if (stateBean.getState() == 2) {
            holder.setVisible(R.id.tv_look_state, false);
            holder.setText(R.id.tv_state, "已取药");
        } else if(stateBean.getState() == 3){
            holder.setVisible(R.id.tv_look_state, false);
            holder.setText(R.id.tv_state, "已过期");
        }else if(stateBean.getState() == 4){
            holder.setVisible(R.id.tv_look_state, false);
            holder.setText(R.id.tv_state, "用户查看");
        }
        // The remark is appended directly after the user name with no separator, and is skipped
        // when null or empty.
        if (!TextUtils.isEmpty(stateBean.getRemark())) {
            holder.setText(R.id.tv_info, stateBean.getUserName() + stateBean.getRemark());
        } else {
            holder.setText(R.id.tv_info, stateBean.getUserName());
        }
    }
}
