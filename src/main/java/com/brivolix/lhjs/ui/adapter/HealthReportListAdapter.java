/*
 * Binds each inspection report row by setting its date and filling a nested three-column picture
 * grid, each row getting its own HealthReportListPictureAdapter over a copy of the report's
 * pictures. Taps are forwarded to the onClickPostPictureListener given at construction as (report
 * position, picture position). A tap on a picture item passes that picture's index. A touch
 * released on the grid itself passes index 0. The fields below are overwritten on every bind, so
 * they describe only the most recently bound row.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MineHealthReportBean;

import java.util.ArrayList;
import java.util.List;

public class HealthReportListAdapter extends CommonAdapter<MineHealthReportBean.InspectionReportBean> {
    private int mPosition;
    private Context mContent;
    /**
     * Both the picture click handler and the grid touch handler call this without a null check, so
     * a non-null listener must be supplied.
     */
    private onClickPostPictureListener onClickPostPictureListener;
    /**
     * Reassigned on every convert call, so it points at whichever row's grid was bound last, not
     * at a fixed position.
     */
    private RecyclerView recyclerView;

    public HealthReportListAdapter(Context context, int layoutId, List<MineHealthReportBean.InspectionReportBean> datas, onClickPostPictureListener onClickPostPictureListener) {
        super(context, layoutId, datas);
        this.mContent = context;
        this.onClickPostPictureListener = onClickPostPictureListener;
    }

    /**
     * Like recyclerView, these two are replaced on every bind and only reflect the last bound
     * report.
     */
    private HealthReportListPictureAdapter adapter;
    private List<MineHealthReportBean.InspectionReportBean.PictureListBean> postPictureBeanList;

    @Override
    protected void convert(ViewHolder holder, MineHealthReportBean.InspectionReportBean obj, final int position) {
        mPosition = position;
        recyclerView = holder.getView(R.id.rv_picture);
        holder.setText(R.id.tv_time, obj.getDateStr());
        // A new list per bind means each picture adapter works on its own list rather than on the
        // bean's.
        postPictureBeanList = new ArrayList<>();
        // A null or empty picture list clears the grid's adapter on this holder, so no pictures
        // from an earlier row stay visible.
        if (obj.getPictureList() != null && obj.getPictureList().size() > 0) {
            postPictureBeanList.addAll(obj.getPictureList());
            adapter = new HealthReportListPictureAdapter(mContent, R.layout.item_rv_health_my_report_list_picture, postPictureBeanList);
            // Three columns per row, so a report with 7 pictures lays out as rows of 3, 3 and 1.
            GridLayoutManager manager = new GridLayoutManager(mContent, 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            // Disabling nested scrolling keeps the grid from taking part in scroll handling with
            // the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                    // position is the report's index captured from convert, and pos is the
                    // picture's index within that report, so tapping the third picture of report 2
                    // sends (2, 2).
                    onClickPostPictureListener.onClickPostPicture(position, pos);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Long clicks are not consumed.
                    return false;
                }
            });
        } else {
            recyclerView.setAdapter(null);
        }
        // A tap on the picture grid outside any item opens the report at its first picture
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onClickPostPictureListener.onClickPostPicture(position, 0);
                }
                // Returning false leaves the event to the grid's normal handling, so item clicks
                // still reach the adapter above.
                return false;
            }
        });
    }

    /**
     * Receives the tapped report's adapter position and the picture index within it.
     */
    public interface onClickPostPictureListener {
        void onClickPostPicture(int reportPosition, int picturePosition);
    }
}
