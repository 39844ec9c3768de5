/*
 * Shows a dialog with one confirm button. onCreate inflates dialog_first_login, binds tvCommit
 * through ButterKnife and makes this class its click handler, and a tap on it dismisses the
 * dialog.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Welcome notice shown after the first login of a newly registered WeChat account; the button
 * closes it.
 */
public class FirstLoginDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private Context context;
    private Activity activity;

    public FirstLoginDialog(Context context, Activity activity, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_login);
        // Needs the content view set first; without tv_commit in the layout, binding fails.
        ButterKnife.bind(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_commit is the only view registered, so this is the only case reached.
        switch (v.getId()) {
            case R.id.tv_commit:
                dismiss();
                break;
        }
    }
}
