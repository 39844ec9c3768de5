/*
 * Lets the user pick one doctor from a list and then either submit that choice or ask for another
 * doctor. The list passed to the constructor feeds a vertical RecyclerView. The dialog keeps the
 * chosen row's type and id in mType and mDoctorId and gives the adapter the selected position
 * through setmPos. The first row is preselected when the view is built, each row tap moves the
 * selection, and the commit button hands the current type and id to the listener.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthDoctorImBean;
import com.brivolix.lhjs.ui.adapter.HealthSugarDoctorDialogAdapter;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.List;

public class SugarDoctorDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Must hold at least one entry, because initView reads element 0 for the default selection.
     */
    private List<HealthDoctorImBean> healthDoctorBeanList;
    private String mType;
    private String mDoctorId;

    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.rc_sugar_doctor)
    RecyclerView rcSugarDoctor;
    @Bind(R.id.tv_ask_other_doctor)
    TextView tvAskOtherDoctor;
    private HealthSugarDoctorDialogAdapter sugarDoctorDialogAdapter;
    private onClickCommitListener onClickCommitListener;

    public SugarDoctorDialog(Context context, int theme, List<HealthDoctorImBean> healthDoctorBeanList, onClickCommitListener onClickCommitListener) {
        super(context, theme);
        this.context = context;
        this.healthDoctorBeanList = healthDoctorBeanList;
        this.onClickCommitListener = onClickCommitListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sugar_doctor);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvAskOtherDoctor.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // Preselects the first doctor, so commit works without any tap unless that entry's id is
        // empty.
        mType = healthDoctorBeanList.get(0).getType();
        mDoctorId = healthDoctorBeanList.get(0).getId();
        sugarDoctorDialogAdapter = new HealthSugarDoctorDialogAdapter(context, R.layout.item_rv_sugar_dialog_dortor, healthDoctorBeanList);
        // Marks position 0 as selected before the adapter is attached to the list.
        sugarDoctorDialogAdapter.setmPos(0);
        sugarDoctorDialogAdapter.notifyDataSetChanged();
        rcSugarDoctor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcSugarDoctor.setAdapter(sugarDoctorDialogAdapter);
        sugarDoctorDialogAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped row becomes the selection: its type and id replace the stored ones.
                // The adapter is then fully refreshed so both the old and new rows update.
                mType = healthDoctorBeanList.get(position).getType();
                mDoctorId = healthDoctorBeanList.get(position).getId();
                sugarDoctorDialogAdapter.setmPos(position);
                sugarDoctorDialogAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // An empty or null id shows a toast and keeps the dialog open. Only a non-empty id
                // reaches the listener.
                if (TextUtils.isEmpty(mDoctorId)) {
                    ToastUtil.showToast(context, "请选着医生");
                } else {
                    onClickCommitListener.onClickCommit(mType, mDoctorId);
                    dismiss();
                }
                break;
            case R.id.tv_ask_other_doctor:
                // Closes without passing the current selection to the listener.
                onClickCommitListener.onAskOtherDoctor();
                dismiss();
                break;
        }
    }

    /**
     * Callback from the two buttons: onClickCommit takes the selected type and id, and
     * onAskOtherDoctor takes nothing.
     */
    public interface onClickCommitListener {
        void onClickCommit(String type, String docoterId);

        void onAskOtherDoctor();
    }
}
