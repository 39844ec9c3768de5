/*
 * Asks the user for text and hands it to the listener passed to the constructor. A title given
 * through setTitleName is applied in onCreate, so it must be set before the first show(). An empty
 * or null title keeps the layout's own text. Committing empty text shows a toast and keeps the
 * dialog open; otherwise the text goes to onClickWriteContent and the dialog closes. Cancel only
 * dismisses.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.util.log.ToastUtil;

public class WriteContentDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.edit_content)
    EditText editContent;
    private String titleName;
    /**
     * Must be non-null, since commit calls it without a check.
     */
    private onClickWriteContentListener onClickWriteContentListener;
    private Context context;

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public WriteContentDialog(Context context, int themeResId, onClickWriteContentListener onClickWriteContentListener) {
        super(context, themeResId);
        this.context = context;
        this.onClickWriteContentListener = onClickWriteContentListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_write_content);
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(titleName)) {
            tvTitleName.setText(titleName);
        }

        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_commit:
                // TextUtils.isEmpty rejects only a zero-length string, so input made only of
                // spaces still counts as content and is passed on.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    ToastUtil.showToast(context,"请填写内容");
                }else {
                    // The listener runs before dismiss, so it sees the dialog still showing.
                    onClickWriteContentListener.onClickWriteContent(editContent.getText().toString());
                    dismiss();
                }
                break;
        }
    }

    /**
     * Receives the committed text as typed, never empty.
     */
    public interface onClickWriteContentListener {
        void onClickWriteContent(String content);
    }
}
