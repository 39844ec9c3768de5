/*
 * Renders each prescription order as a card with its diagnoses joined into one line, a state
 * label, the doctor name and a nested vertical list of its medicines. A tap on the ask-doctor area
 * and a tap on any medicine in the nested list both report the outer row position to the listener
 * given at construction. Each bind builds a fresh MedicineListBean list and a fresh
 * MedicineOrderItemAdapter for that card's inner RecyclerView.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.MedicineListBean;
import com.brivolix.lhjs.model.entity.MedicineOrderAllListBean;

import java.util.ArrayList;
import java.util.List;

public class MedicineMyOrderAllListAdapter extends CommonAdapter<MedicineOrderAllListBean> {

    private Context mContent;
    private onClickMedicineListener onClickPostPicture;
    /**
     * The adapter, RecyclerView, medicine list and result fields are overwritten on every bind, so
     * between binds they refer to the last row bound, not to any particular card.
     */
    private MedicineOrderItemAdapter adapter;
    private RecyclerView recyclerView;
    private List<MedicineListBean> medicineBeanList;
    private String result;

    public MedicineMyOrderAllListAdapter(Context context, int layoutId, List<MedicineOrderAllListBean> datas
    , onClickMedicineListener onClickPostPicture) {
        super(context, layoutId, datas);
        mContent = context;
        this.onClickPostPicture = onClickPostPicture;
    }

    @Override
    protected void convert(ViewHolder holder, MedicineOrderAllListBean bean, int position) {
        // Diagnosis names are joined with commas: "Hypertension" and "Diabetes" give
        // "Hypertension,Diabetes"; an empty diagnosis list leaves result null.
        result = null;
        for (int i = 0; i < bean.getDiseaseList().size(); i++) {
            if (i == 0){
                result = bean.getDiseaseList().get(i).getIcdName();
            } else {
                result = result + "," + bean.getDiseaseList().get(i).getIcdName();
            }
        }

        // States "0" to "3" map to issued, reviewed, expired and medicine collected; any other
        // code leaves the label text that a reused view already had.
        if (bean.getPrescriptionState().equals("0"))
            holder.setText(R.id.tv_pharmacy_state, "已开具");
        else if (bean.getPrescriptionState().equals("1"))
            holder.setText(R.id.tv_pharmacy_state, "已审核");
        else if (bean.getPrescriptionState().equals("2"))
            holder.setText(R.id.tv_pharmacy_state, "已过期");
        else if (bean.getPrescriptionState().equals("3"))
            holder.setText(R.id.tv_pharmacy_state, "已取药");
        holder.setText(R.id.tv_pharmacy_result, result);
            holder.setText(R.id.tv_doctor_name, bean.getDoctorName());
            /**
             * 联系问医生
             */
            holder.setOnClickListener(R.id.rl_ask_doctor, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the outer row position bound in convert.
                    onClickPostPicture.onClickAskDoctor(position);
                }
            });

            recyclerView = holder.getView(R.id.rv_medicine_list);
            medicineBeanList = new ArrayList<>();
            for (int i = 0; i < bean.getMedicineList().size(); i++) {
                // Each medicine is copied into a MedicineListBean with its name, quantity, price
                // converted to text, and recipe.
                MedicineListBean listBean = new MedicineListBean(bean.getMedicineList().get(i).getProductName(), bean.getMedicineList().get(i).getNum(), "" + bean.getMedicineList().get(i).getPrice(), bean.getMedicineList().get(i).getRecipe());
                medicineBeanList.add(listBean);
            }
            adapter = new MedicineOrderItemAdapter(mContent, R.layout.item_medicine_order_list, medicineBeanList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContent, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            // Nested scrolling is turned off, so the inner list does not take part in nested
            // scrolling with the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            // A tap on any medicine reports the outer card's position, not the tapped medicine's
            // pos, so the listener learns which order was chosen.
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                    //点击详情获取详细信息
                    onClickPostPicture.onClickMedicine(position);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Long presses are not consumed.
                    return false;
                }
            });
    }

    //接口回调函数
    public interface onClickMedicineListener{
        /**
         * 联系问医生
         * @param position 位置
         */
        void onClickAskDoctor(int position);

        /**
         * 查看处方详情
         * @param position 位置
         */
        void onClickMedicine(int position);

    }
}
