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
 * Tells that the camera or microphone could not be started for the video call. The call screen
 * stays open behind it; the button only closes the dialog.
 */
public class ChatFailDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private Context context;

    public ChatFailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_fail);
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
