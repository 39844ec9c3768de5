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
 * Shown when the relative called has no screen device logged in, so the video call cannot start.
 * The button only closes it.
 */
public class ChatNoPadDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private Context context;

    public ChatNoPadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_no_pad);
        ButterKnife.bind(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                dismiss();
                break;
        }
    }
}
