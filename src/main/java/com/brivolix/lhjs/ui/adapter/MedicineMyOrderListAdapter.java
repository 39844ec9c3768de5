/*
 * Binds one order per row: it fills the pharmacy name and a status label from the order flag,
 * totals the item quantities into a summary line, and builds a nested vertical list of the order's
 * medicines. Taps on the logistics button, the receipt-confirmation button or any medicine row all
 * go to the listener passed to the constructor, each carrying the order's adapter position. Every
 * bind starts by hiding both buttons and blanking the status label. Recycled rows therefore never
 * keep another order's buttons or label.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MedicineListBean;
import com.brivolix.lhjs.model.entity.MedicineOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class MedicineMyOrderListAdapter extends CommonAdapter<MedicineOrderListBean> {

    /**
     * Replaced on every bind, so it holds the nested adapter of the most recently bound row only.
     */
    private MedicinePayOrderAdapter adapter;
    private onClickMedicineListener onClickPostPicture;
    private List<MedicineListBean> medicineBeanList;
    private RecyclerView recyclerView;
    private Context mContent;
    private TextView tvLookSend;
    private TextView tvConfirmTake;

    public MedicineMyOrderListAdapter(Context context, int layoutId, List<MedicineOrderListBean> datas, onClickMedicineListener onClickPostPicture) {
        super(context, layoutId, datas);
        this.mContent = context;
        this.onClickPostPicture = onClickPostPicture;

    }

    @Override
    protected void convert(ViewHolder holder, MedicineOrderListBean listBean, final int position) {
        // These view fields are reassigned on each bind and refer to the views of the row being
        // bound at that moment.
        recyclerView = holder.getView(R.id.rv_medicine_list);
        tvLookSend = holder.getView(R.id.tv_look_send);
        tvConfirmTake = holder.getView(R.id.tv_confirm_take);
        tvLookSend.setVisibility(View.GONE);
        tvConfirmTake.setVisibility(View.GONE);
        holder.setText(R.id.tv_pharmacy_name, listBean.getPharmacyDtpName());

        // The final position is captured at bind time, so the callback receives the order's index
        // as it was when the row was bound.
        holder.setOnClickListener(R.id.tv_look_send, new View.OnClickListener() {//查看物流
            @Override
            public void onClick(View v) {
                onClickPostPicture.onClickLookSend(position);
            }
        });

        holder.setOnClickListener(R.id.tv_confirm_take, new View.OnClickListener() {//确认收货
            @Override
            public void onClick(View v) {
                onClickPostPicture.onClickConfirmTake(position);
            }
        });
        // getOrderFlag() must not be null. Flags other than "1", "2", "4" and "5" leave the state
        // text empty here.
        holder.setText(R.id.tv_order_state, "");
        if (!listBean.getOrderFlag().equals("0")) {
            if (listBean.getOrderFlag().equals("1")) {
                holder.setText(R.id.tv_order_state, "待接单");
            } else if (listBean.getOrderFlag().equals("2")) {
                holder.setText(R.id.tv_order_state, "配送中");
                // Only flag "2" reveals the two action buttons; every other flag leaves them
                // hidden from the reset above.
                tvLookSend.setVisibility(View.VISIBLE);
                tvConfirmTake.setVisibility(View.VISIBLE);
            } else if (listBean.getOrderFlag().equals("3")) {
            } else if (listBean.getOrderFlag().equals("4")) {
                holder.setText(R.id.tv_order_state, "已收货");
            } else if (listBean.getOrderFlag().equals("5")) {
                holder.setText(R.id.tv_order_state, "已退货");
            }
        }
        // The sum of item quantities, for example items with nums "2" and "3" give allNum 5. Each
        // getNum() must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        int allNum = 0;
        medicineBeanList = new ArrayList<>();
        for (int i = 0; i < listBean.getMedicineList().size(); i++) {
            // Copies name, quantity, price and picture of each entry into a fresh MedicineListBean
            // for the nested adapter.
            MedicineListBean medicineBean = new MedicineListBean(listBean.getMedicineList().get(i).getProductName(), listBean.getMedicineList().get(i).getNum(), listBean.getMedicineList().get(i).getPrice(), listBean.getMedicineList().get(i).getPic());
            medicineBeanList.add(medicineBean);
            allNum = allNum + Integer.parseInt(listBean.getMedicineList().get(i).getNum());
        }
        // The freight part is appended only when getSendAmount() is non-empty; otherwise the line
        // ends with the total amount.
        if (!TextUtils.isEmpty(listBean.getSendAmount())) {
            holder.setText(R.id.tv_all_num, "共计" + allNum + "件商品 合计 ¥" + listBean.getTotalAmount() + "(运费" + listBean.getSendAmount() + ")");
        } else {
            holder.setText(R.id.tv_all_num, "共计" + allNum + "件商品 合计 ¥" + listBean.getTotalAmount());
        }

        // A new nested adapter and layout manager are created on every bind, so the inner list
        // always shows exactly this order's medicines.
        adapter = new MedicinePayOrderAdapter(mContent, R.layout.item_medicine_pay_item_list, medicineBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContent, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the inner list does not scroll on its own and the outer list
        // handles the gestures.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // reports the order's position, not the medicine's
                onClickPostPicture.onClickMedicine(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    /**
     * Implemented by the host screen; each method receives the position of the order row, not of a
     * medicine inside it.
     */
    public interface onClickMedicineListener {
        void onClickLookSend(int position);

        void onClickConfirmTake(int position);

        void onClickMedicine(int position);
    }
}
