/*
 * Shows the delivery state of a medicine order. initView builds a vertical list over stringList
 * and reads orderNo from the intent. initData posts that number, and the response sets the
 * delivery label and the waybill text and decides whether the copy button shows. The copy button
 * puts the waybill number on the clipboard.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MedicineSendStateBean;
import com.brivolix.lhjs.ui.adapter.MedicineSendStateAdapter;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicineSendStateActivity extends BaseActivity {

    @Bind(R.id.rv_medicine_send_state)
    RecyclerView rvMedicineSendState;
    @Bind(R.id.tv_send_type)
    TextView tvSendType;
    @Bind(R.id.tv_send_num)
    TextView tvSendNum;
    @Bind(R.id.tv_copy_num)
    TextView tvCopyNum;

    private MedicineSendStateAdapter itemAdapter;
    private List<String> stringList;
    /**
     * Order number from the orderNo extra, sent as the only field of the tracking request.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_send_state;
    }

    @Override
    public void initView() {
        setDefaultStyle("订单跟踪");
        stringList = new ArrayList<>();
        // The adapter shows the entries of stringList, which starts empty here.
        itemAdapter = new MedicineSendStateAdapter(this,R.layout.item_medicine_send_state,stringList);
        rvMedicineSendState.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvMedicineSendState.setAdapter(itemAdapter);

        // orderNo must be set before handelMyMedicineSendState builds its request body from it.
        orderNo = getIntent().getStringExtra("orderNo");

        tvCopyNum.setOnClickListener(this);
    }

    @Override
    public void initData() {
        handelMyMedicineSendState();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Closes the screen when the iv_back view is clicked.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy_num:
                // Copies the number tvSendNum shows, without its "运单号：" prefix.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(tvSendNum.getText().toString().replace("运单号：", ""));
                ToastUtil.showToast(MedicineSendStateActivity.this, "已复制");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Posts {"orderNo": orderNo} as JSON, tagged with this activity, and fills the header views
     * from the response.
     */
    public void handelMyMedicineSendState () {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<MedicineSendStateBean>>post(UrlUtil.handelMedicineSendState ())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<MedicineSendStateBean>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<MedicineSendStateBean> bean, Call call, Response response) {
                        // send_type "self" shows a fixed label and hides both the waybill number
                        // and its copy button.
                        if (bean.getData().getSend_type().equals("self")){
                            tvSendType.setText("药品自取");
                            tvSendNum.setVisibility(View.GONE);
                            tvCopyNum.setVisibility(View.GONE);
                        }else {
                            // For any other send_type the company name is shown after its prefix,
                            // or a fixed label when the name is empty.
                            if (!TextUtils.isEmpty(bean.getData().getSend_company())){
                                tvSendType.setText("配送物流：" + bean.getData().getSend_company());
                            }else {
                                tvSendType.setText("暂未发货");
                            }
                            // Without a waybill number only the copy button is hidden; tvSendNum
                            // keeps whatever text it already had.
                            if (!TextUtils.isEmpty(bean.getData().getSend_no())){
                                tvSendNum.setText("运单号：" + bean.getData().getSend_no());
                            }else {
                                tvCopyNum.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Adds nothing to HttpCallBack's own error handling.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
