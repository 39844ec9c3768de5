/*
 * Shows the coupons in the list given to the constructor as a sheet and reports the one the user
 * picks. onCreate inflates the layout, binds the views through ButterKnife, stretches the window
 * across the bottom and sets an adapter over data. A row tap dismisses the sheet and then calls
 * itemClick; the cancel text only dismisses. The tapped position indexes this same list, so the
 * list must stay in step with the adapter while the sheet is open.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.ExpertsTicketBean;
import com.brivolix.lhjs.ui.adapter.DialogCounponAdapter;

import java.util.List;

/**
 * Sheet at the bottom of the screen listing the doctor's coupons. Tapping one closes the sheet and
 * hands the coupon's service id to itemClick, which the screen implements.
 */
public abstract class CouponDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    private Context context;
    private List<ExpertsTicketBean> data;

    public CouponDialog(Context context, int themeResId, List<ExpertsTicketBean> data) {
        super(context, themeResId);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        // Must follow setContentView, because the binder looks the ids up in the inflated layout;
        // a missing id makes bind fail.
        ButterKnife.bind(this);
        // Full width at the bottom of the screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The attributes are edited and then passed back, because changes only take effect through
        // setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        DialogCounponAdapter adapter = new DialogCounponAdapter(context, R.layout.item_dialog_coupon, data);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The sheet is dismissed before the callback runs, so it closes even if the
                // handler throws.
                dismiss();
                // The adapter position is used directly as the index into data.
                itemClick(data.get(position).getServiceId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled, so they do nothing here.
                return false;
            }
        });
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_cancel uses this listener; row taps go through the adapter listener above.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Called with the service id of the coupon tapped.
     */
    public abstract void itemClick(String serviceId);
}
