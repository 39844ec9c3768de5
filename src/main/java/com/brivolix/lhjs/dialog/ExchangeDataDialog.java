package com.brivolix.lhjs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.bean.IngotMallBean;
import com.brivolix.lhjs.utils.user.UserUtil;

/**
 * Shows the item's amount and score against the user's score. The confirm tap goes to the listener
 * passed in.
 */
public class ExchangeDataDialog extends Dialog {
    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_need_dollar)
    TextView tvNeedDollar;
    @Bind(R.id.tv_have_dollar)
    TextView tvHaveDollar;
    @Bind(R.id.im_confirm)
    ImageView imConfirm;
    @Bind(R.id.et_phone)
    EditText etPhone;

    private IngotMallBean.DataBean bean;
    private View.OnClickListener listener;

    /**
     * bean must be non-null, since initView reads it as soon as the dialog is created.
     */
    public ExchangeDataDialog(Context context, int themeResId, IngotMallBean.DataBean bean,
                              View.OnClickListener listener) {
        super(context, themeResId);
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_data);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvHour.setText(bean.getAmount() + "元");
        tvConfirm.setText("您当先正在兑换" + bean.getAmount() + "元话费");
        tvNeedDollar.setText("需要元宝 " + bean.getScore());
        // Needs UserUtil.userInfo and its data loaded, or this throws.
        tvHaveDollar.setText("现有元宝 " + UserUtil.userInfo.getData().getScore());

        imConfirm.setOnClickListener(listener);
    }

    /**
     * Returns raw, untrimmed, possibly empty text. It only works after onCreate has bound etPhone.
     */
    public String getPhone() {
        return etPhone.getText().toString() ;
    }

    /**
     * Only the close icon is routed here; the confirm icon uses the caller's listener.
     */
    @OnClick(R.id.im_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                dismiss();
                break;
        }
    }
}
