package com.brivolix.lhjs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.activity.LoginActivity;

/**
 * Its button opens LoginActivity and then closes the dialog.
 */
public class LoginAbnormalDialog extends Dialog {
    @Bind(R.id.tv_true)
    TextView tvTrue;

    private Context context;

    public LoginAbnormalDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_abnormal);

        ButterKnife.bind(this);

        tvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor's context. A non-Activity context would need
                // FLAG_ACTIVITY_NEW_TASK to start an activity.
                context.startActivity(new Intent(context, LoginActivity.class));

                dismiss();
            }
        });
    }

    /**
     * Returning false without tracking the key means onKeyUp never treats a back press as a
     * cancel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // do not allow dismiss operation.
        return false;
    }
}
