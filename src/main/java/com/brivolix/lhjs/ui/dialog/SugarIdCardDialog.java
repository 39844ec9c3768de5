/*
 * Shows a two-button confirm dialog. onCreate inflates dialog_sugar_id_card, binds both TextViews
 * and sends their taps to onClick. On commit, onClick calls the listener and then closes the
 * dialog; on cancel, it only closes.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Asks the user to check the ID card number before it is saved with the member's details. Only
 * commit tells the listener, which saves.
 */
public class SugarIdCardDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private Context context;
    /**
     * Must be non-null whenever commit can be tapped, because onClick calls it directly.
     */
    private onClickCommitIdCardListener listener;

    public SugarIdCardDialog(Context context, int themeResId, onClickCommitIdCardListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sugar_id_card);
        ButterKnife.bind(this);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Dismissal comes only after the listener returns, so if the listener throws, the
                // dialog stays open.
                listener.onClickCommitIdCard();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface onClickCommitIdCardListener {
        void onClickCommitIdCard();
    }
}
