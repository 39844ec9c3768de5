package com.brivolix.lhjs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.PayTimeGridAdapter;
import com.brivolix.lhjs.bean.FeesRuleApiQueryBean;
import com.brivolix.lhjs.http.VideoHttp;
import com.brivolix.lhjs.pay.PayUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for choosing a fee option and a channel, then calling IPlayInsert with the chosen
 * option.
 */
public class PayDialog extends Dialog implements View.OnClickListener, android.widget.AdapterView.OnItemClickListener, PayUtil.OnPayLinstener {

    @Bind(R.id.img_wx)
    ImageView imgWx;
    @Bind(R.id.lay_wx)
    LinearLayout layWx;
    @Bind(R.id.img_ali)
    ImageView imgAli;
    @Bind(R.id.lay_ali)
    LinearLayout layAli;
    @Bind(R.id.grid_payTime)
    GridView gridPayTime;
    @Bind(R.id.btn_pay)
    Button btnPay;


    private Window window;
    private PayTimeGridAdapter adapter;

    private List<FeesRuleApiQueryBean.DataBean> list = new ArrayList<>();

    /**
     * Index into list of the chosen option. It stays 0 until a grid tap, matching the adapter's
     * default highlight.
     */
    private int pos = 0;
    /**
     * Channel code passed to IPlayInsert: lay_wx sets 87 and lay_ali sets 86. The starting 1 also
     * sends 87, which agrees with imgWx being pre-selected.
     */
    private int state = 1;
    private Context context;

    private String cid;
    private Activity activity;

    public PayDialog(Context context, int style, List<FeesRuleApiQueryBean.DataBean> list, String cid, Activity activity) {
        super(context, style);
        this.context = context;
        // Replaces the empty default list; the adapter later shares this same list object.
        this.list = list;
        this.cid = cid;
        this.activity = activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);

        ButterKnife.bind(this);

        ViewUtil.addRippleToView(layWx, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(layAli, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnPay, 5, R.color.colorGrayLight);

        // Full width, wrap height, pinned to the bottom; set after setContentView.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.carddialoganim);

        setCanceledOnTouchOutside(true);

        layWx.setOnClickListener(this);
        layAli.setOnClickListener(this);
        btnPay.setOnClickListener(this);

        adapter = new PayTimeGridAdapter(context, list);
        gridPayTime.setAdapter(adapter);
        gridPayTime.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridPayTime.setOnItemClickListener(this);

        // Only the icon is marked; state stays 1 until a channel row is tapped.
        imgWx.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_wx:
                state = 87;
                imgWx.setSelected(true);
                imgAli.setSelected(false);
                break;
            case R.id.lay_ali:
                state = 86;
                imgWx.setSelected(false);
                imgAli.setSelected(true);
                break;
            case R.id.btn_pay:
                pay(state);
                break;
        }
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // pos and the adapter's highlight must change together, since pay reads pos while the user
        // sees the highlight.
        pos = position;
        adapter.setPos(position);
        adapter.notifyDataSetChanged();
    }

    private void pay(int state) {
        // A null or empty list shows a warning instead of indexing into it.
        if (list != null && list.size() > 0) {
            // Only state 86 is sent as 86; any other value is sent as 87.
            if (state == 86) {
                VideoHttp.getInstance().IPlayInsert(context, activity, "" + list.get(pos).getExpenses(),
                        "" + list.get(pos).getPieces(), 86, cid);
            } else {
                VideoHttp.getInstance().IPlayInsert(context, activity, "" + list.get(pos).getExpenses(),
                        "" + list.get(pos).getPieces(), 87, cid);
            }
            // Registered on the shared PayUtil instance each time pay runs, so the latest dialog
            // receives the result.
            PayUtil.getInstance().setOnPayLinstener(this);
        } else {
            ToastUtil.showWarningToast(context, "支付参数出错,请重新请求");
        }
    }

    @Override
    public void OnResult(int result, String msg) {

        // Dismissed on every outcome. The toast uses the stored context, so it still shows after
        // dismiss.
        dismiss();
        ToastUtil.showToast(context, msg);

        // Only result 0 triggers insertPush with the current CONFID and cid.
        if (result == 0) {
            VideoHttp.getInstance().insertPush(context, UserUtil.CONFID + "", cid, "2");
        }
    }
}
