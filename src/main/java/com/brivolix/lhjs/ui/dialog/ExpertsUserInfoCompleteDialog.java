/*
 * Collects a name, an age and a sex, and returns them through a listener once both text fields are
 * filled. onCreate looks up the views with findViewById. The two sex rows act as a radio pair by
 * toggling the selected state of their images, with male selected at start. On commit, onClick
 * shows a toast for the first empty field; otherwise it passes the raw texts and "男" or "女" to the
 * listener and closes. Cancel closes without a call.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.util.log.ToastUtil;

/**
 * Describe:完善用户信息
 */
public class ExpertsUserInfoCompleteDialog extends Dialog implements View.OnClickListener {


    /**
     * Assigned in onCreate, so these are null until the dialog is first created.
     */
    EditText editUserName;
    EditText editUserAge;
    TextView tvCancel;
    TextView tvCommit;
    LinearLayout llSexMan;
    LinearLayout llSexWoman;
    ImageView imgSexMan;
    ImageView imgSexWoman;
    private Context context;
    private onClickUserInfoCompleteListener onClickUserInfoCompleteListener;


    public ExpertsUserInfoCompleteDialog(Context context, int theme, onClickUserInfoCompleteListener onClickUserInfoCompleteListener) {
        super(context, theme);
        this.context = context;
        this.onClickUserInfoCompleteListener = onClickUserInfoCompleteListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_info_complete);

        editUserName = findViewById(R.id.edit_user_name);
        editUserAge = findViewById(R.id.edit_user_age);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_commit);
        llSexMan = findViewById(R.id.ll_sex_man);
        llSexWoman = findViewById(R.id.ll_sex_woman);
        imgSexMan = findViewById(R.id.img_sex_man);
        imgSexWoman = findViewById(R.id.img_sex_woman);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        llSexMan.setOnClickListener(this);
        llSexWoman.setOnClickListener(this);

        // Starting with the male image selected means one of the two images is always selected,
        // because each row tap sets one true and the other false. Commit therefore always reaches
        // one of the two listener calls.
        imgSexMan.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Only emptiness is checked. A name of "  " or an age of "abc" passes and is
                // forwarded unchanged.
                if (TextUtils.isEmpty(editUserName.getText().toString())) {
                    ToastUtil.showToast(context, "名字不能为空");
                } else if (TextUtils.isEmpty(editUserAge.getText().toString())) {
                    ToastUtil.showToast(context, "年龄不能为空");
                } else {
                    // The sex is read from the images' selected state, not from the rows.
                    if (imgSexMan.isSelected()) {
                        onClickUserInfoCompleteListener.onClickUserInfoComplete(editUserName.getText().toString(), editUserAge.getText().toString(), "男");
                    } else if (imgSexWoman.isSelected()) {
                        onClickUserInfoCompleteListener.onClickUserInfoComplete(editUserName.getText().toString(), editUserAge.getText().toString(), "女");
                    }
                    // Reached only when both fields are filled. When a field is empty the dialog
                    // stays open so the user can correct it.
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_sex_man:
                imgSexMan.setSelected(true);
                imgSexWoman.setSelected(false);
                break;
            case R.id.ll_sex_woman:
                imgSexMan.setSelected(false);
                imgSexWoman.setSelected(true);
                break;
        }
    }

    public interface onClickUserInfoCompleteListener {
        void onClickUserInfoComplete(String name, String age, String sex);
    }
}
