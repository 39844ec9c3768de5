/*
 * Shows a drug attachment as a chat bubble with its name, format and factory, and opens the drug's
 * link when tapped. bindContentView stores the cast attachment in a field. onItemClick reads that
 * field, so a tap only works after a bind.
 */
package com.netease.nim.uikit.business.session.link;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderDrug extends MsgViewHolderBase {


    private TextView tvName;

    private TextView tvFormat;

    private TextView tvFactory;

    private DrugAttachment attachment;

    public MsgViewHolderDrug(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.link_drug;
    }

    @Override
    protected void inflateContentView() {
        tvName = view.findViewById(R.id.tv_name);
        tvFormat = view.findViewById(R.id.tv_format);
        tvFactory = view.findViewById(R.id.tv_factory);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Concatenating with "" turns the id into a string whatever its type, and a null id
        // becomes "null". The name and URL are forwarded unchanged.
        setMsgDrugUrl(attachment.getId() + "", attachment.getName(), attachment.getUrl());

    }

    @Override
    protected void bindContentView() {
        attachment = (DrugAttachment) message.getAttachment();
        tvName.setText(attachment.getName());
        // Labels are prefixed, for example format "10mg" shows "规格:10mg". A null value shows as
        // "规格:null".
        tvFormat.setText("规格:" + attachment.getFormat());
        tvFactory.setText("厂家:" + attachment.getFactory());
    }
}
