/*
 * Shows a two-button confirm dialog. onCreate inflates the layout, binds both TextViews and routes
 * their taps to onClick. On commit, onClick calls the listener and then dismisses; on cancel, it
 * only dismisses.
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
 * Asks before cancelling a medicine order. Only commit tells the listener, which sends the
 * cancellation.
 */
public class MedicineCancelDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private Context context;
    /**
     * Must be non-null whenever commit can be tapped, because onClick calls it without a check.
     */
    private onClickMedicineCancelListener listener;

    public MedicineCancelDialog(Context context, int themeResId, onClickMedicineCancelListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medicine_cancel);
        ButterKnife.bind(this);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // The listener runs first, while the dialog is still showing; if it throws,
                // dismiss is skipped and the dialog stays open.
                listener.onClickMedicineCancel();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface onClickMedicineCancelListener {
        void onClickMedicineCancel();
    }
}
