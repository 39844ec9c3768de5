package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.DataHealthListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a grouped list in which each row shows a group name above a nested vertical list of that
 * group's health records, rendered by DataHealthItemListAdapter. Every bind creates a new inner
 * adapter over a copy of the records. A tap on an inner item is reported through
 * onClickDataListener as the pair of outer row position and inner item index.
 */
public class DataHealthListAdapter extends CommonAdapter<DataHealthListBean> {

    private Context mContent;
    private onClickDataListener onClickPostPictureListener;
    private DataHealthItemListAdapter adapter;
    private List<DataHealthListBean.HealthRecordBean> postPictureBeanList;
    /**
     * Holds the nested list of the row bound most recently and is overwritten at the start of
     * every convert.
     */
    private RecyclerView recyclerView;


    public DataHealthListAdapter(Context context, int layoutResId, List<DataHealthListBean> datas, onClickDataListener onClickPostPictureListener) {
        super(context, layoutResId, datas);
        mContent = context;
        this.onClickPostPictureListener = onClickPostPictureListener;

    }

    @Override
    protected void convert(ViewHolder holder, final DataHealthListBean bean, final int position) {

        recyclerView = holder.getView(R.id.rv_type_data);
        holder.setText(R.id.tv_type_name, bean.getName());
        if (bean.getHealthRecord() != null && bean.getHealthRecord().size() > 0) {
            postPictureBeanList = new ArrayList<>();
            // The records are copied into a new list, so the inner adapter does not share the
            // bean's own list.
            postPictureBeanList.addAll(bean.getHealthRecord());
            adapter = new DataHealthItemListAdapter(mContent, R.layout.item_rv_data_health_item_list, postPictureBeanList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContent, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                    // Reports both indexes; for example, the third record of the first group
                    // arrives as (0, 2).
                    onClickPostPictureListener.onClickData(position, pos);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            // A recycled row would otherwise keep showing the previous group's records, so a null
            // or empty record list clears the nested adapter.
            recyclerView.setAdapter(null);
        }

    }

    /**
     * Receives the outer group position and the index of the tapped record within that group.
     */
    public interface onClickDataListener {
        void onClickData(int parentPosition, int position);
    }
}
