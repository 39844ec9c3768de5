/*
 * Shows a confirmation dialog for a disease label with an image, a title, a text and back and
 * confirm buttons. The caller passes a confirm listener to the constructor and must call setDialog
 * before the dialog is first shown, because onCreate reads the stored url, title, content and id
 * to fill the views. Confirm hands the stored id to the listener and closes the dialog, while back
 * only closes it.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.util.Util;

public class RecoveryDiseaseLabelDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private onConfirmListen onConfirmListen;

    /**
     * Stores the values onCreate reads. mId must not be null, since onCreate calls equals on it.
     */
    public void setDialog(String mImgUrl, String mTitle, String mContent, String mId) {
        this.mImgUrl = mImgUrl;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mId = mId;
    }

    @Bind(R.id.img_disease_label)
    ImageView imgDiseaseLabel;
    @Bind(R.id.tv_disease_title)
    TextView tvDiseaseTitle;
    @Bind(R.id.tv_disease_content)
    TextView tvDiseaseContent;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    String mImgUrl;
    String mTitle;
    String mContent;
    String mId;

    public RecoveryDiseaseLabelDialog(Context context, int theme, onConfirmListen onConfirmListen) {
        super(context, theme);
        this.context = context;
        this.onConfirmListen = onConfirmListen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recovery_disease_label);
        ButterKnife.bind(this);
        tvBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        RequestOptions options = new RequestOptions();
        // The title is wrapped in 《 》 brackets, so a title of X shows as 《X》 and a null title
        // shows as 《null》.
        tvDiseaseTitle.setText("《"+mTitle+"》");
        tvDiseaseContent.setText(mContent);
        // An id of "-2" picks the no-play image as both placeholder and error image. Any other id
        // picks the play image, which stays visible if the load fails.
        if (mId.equals("-2")){
            options.placeholder(R.mipmap.recovery_no_play).error(R.mipmap.recovery_no_play);
        }else {
            options.placeholder(R.mipmap.recovery_play).error(R.mipmap.recovery_play);
        }
        // The url passes through Util.obsAddMac before Glide loads it. The request is tied to the
        // NimUIKit context rather than to this dialog's context.
        Glide.with(NimUIKit.getContext()).load(Util.obsAddMac(mImgUrl)).apply(options).into(imgDiseaseLabel);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The remark is always an empty string. The listener gets the id given to
                // setDialog, and then the dialog closes.
                onConfirmListen.Confirm("",mId);
                dismiss();
                break;
            case R.id.tv_back:
                dismiss();
                break;
        }
    }

    /**
     * Only the confirm button calls this callback.
     */
    public interface onConfirmListen {
        void Confirm(String remark,String id);
    }
}
