/*
 * A two-button dialog: onCreate inflates the layout, binds the buttons and makes the dialog their
 * click listener. onClick then either calls the supplied listener and closes, or just closes.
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
 * Shown when nobody answered the video call. Commit asks the listener to call again; cancel only
 * closes.
 */
public class ChatNoPersonDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private Context context;
    /**
     * This must be non-null, because a commit tap calls it without a check.
     */
    private onClickCommitNoPersonListener listener;

    public ChatNoPersonDialog(Context context, int themeResId, onClickCommitNoPersonListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_no_person);
        ButterKnife.bind(this);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // The listener runs before dismiss, so the dialog closes only if the callback
                // returns without throwing.
                listener.onClickCommitNoPerson();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller that should retry the call. It takes no arguments, so the caller
     * must know on its own whom to call again.
     */
    public interface onClickCommitNoPersonListener {
        void onClickCommitNoPerson();
    }
}
