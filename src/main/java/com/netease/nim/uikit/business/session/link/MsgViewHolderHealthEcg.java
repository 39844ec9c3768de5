/*
 * Shows an ECG attachment as a chat bubble with a time line and a heart-rate value. Views are
 * looked up once from the link_health_ecg layout. Each bind casts the message's attachment and
 * fills them.
 */
package com.netease.nim.uikit.business.session.link;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderHealthEcg extends MsgViewHolderBase {

    private TextView tvValue;

    private TextView tvTime;


    private HealthEcgAttachment attachment;

    public MsgViewHolderHealthEcg(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.link_health_ecg;
    }

    @Override
    protected void inflateContentView() {
        tvValue = view.findViewById(R.id.tv_value);
        tvTime = view.findViewById(R.id.tv_time);

    }


    @Override
    protected void bindContentView() {
        attachment = (HealthEcgAttachment) message.getAttachment();
        // The time gets a "时间: " prefix and the value a "次/分" suffix, so a value of "72" shows
        // "72次/分".
        tvTime.setText("时间: " + attachment.getEcgTime());
        tvValue.setText(attachment.getEcgValue() + "次/分");

    }
}
