/*
 * Shows a medication reminder attachment as a chat bubble with the doctor's name and the time. A
 * tap opens the reminder by its id. The attachment is stored on bind and read on click, so clicks
 * rely on an earlier bind.
 */
package com.netease.nim.uikit.business.session.link;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 服药推送
 */
public class MsgViewHolderMedicine extends MsgViewHolderBase {


    private TextView tvDoctorName;

    private TextView tvTime;

    private MedicineAttachment attachment;

    public MsgViewHolderMedicine(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.link_medicine;
    }

    @Override
    protected void inflateContentView() {
        tvDoctorName = view.findViewById(R.id.tv_doctor_name);
        tvTime = view.findViewById(R.id.tv_time);

    }


    @Override
    protected void bindContentView() {
        attachment = (MedicineAttachment) message.getAttachment();
        // Both values are shown as received. A null date or name gives an empty text view rather
        // than the word "null".
        tvTime.setText(attachment.getDate());
        tvDoctorName.setText(attachment.getDoctorName());

    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Passes the string id as received. A null id is forwarded as null.
        setMsgMedicineUrl(attachment.getId());
    }
}
