/*
 * Shows a pull-to-refresh, paged list of items that can be exchanged for the user's 元宝 balance,
 * and runs the exchange. The list, its adapter and the list view are handed to
 * IngotMallHttp.queryIngotMall; Refresh restarts at page 1 and Load asks for the next page.
 * Tapping an item stores its index and id and opens ExchangeDataDialog with the shared click
 * listener. The dialog's confirm button comes back through that listener to record, which checks
 * the phone and the balance before sending the exchange. Pending requests for both endpoints are
 * cancelled on destroy.
 */
package com.brivolix.lhjs.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.IngotMallAdapter;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.IngotMallBean;
import com.brivolix.lhjs.dialog.ExchangeDataDialog;
import com.brivolix.lhjs.http.IngotMallHttp;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 元宝商城
 */

public class IngotMallActivity extends BaseActivity implements MyPullToRefreshListView.onRefreshLinstener, MyPullToRefreshListView.onLoadLinstener,
        IngotMallAdapter.OnItemClickLinstener {
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.ll_record)
    LinearLayout llRecord;
    @Bind(R.id.ll_myScore)
    LinearLayout llMyScore;
    @Bind(R.id.ingotMall_ListView)
    MyPullToRefreshListView ingotMallListView;
    @Bind(R.id.tv_score)
    TextView tvScore;


    /**
     * The same instance is given to the adapter and to every queryIngotMall call, so the list view
     * shows whatever those calls put in it.
     */
    private List<IngotMallBean.DataBean> ingotMallList;
    private IngotMallAdapter adapter;

    /**
     * Next page to request: Refresh sets it to 1 and Load increments it before querying, so a
     * refresh followed by two loads asks for pages 1, 2 and 3.
     */
    private int page = 1;
    private boolean isRefresh = false;
    /**
     * pos, prodId and dialog are set only by ItemClick and are read by record, so record depends
     * on an item having been tapped first.
     */
    private int pos; //条目下标
    private int prodId; //条目ID
    private ExchangeDataDialog dialog;


    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ingotmall);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("元宝商城");
        tvScore.setText(UserUtil.score + "元宝");
        ingotMallList = new ArrayList<>();
        adapter = new IngotMallAdapter(this, ingotMallList);
        ingotMallListView.setAdapter(adapter);
        ingotMallListView.setOnRefreshLinstener(this);
        ingotMallListView.setOnLoadLinstener(this);
        ingotMallListView.showSwipeRefreshLayout();
        View view = LayoutInflater.from(this).inflate(R.layout.item_ingotmall_header, null);
        ingotMallListView.addHeader(view);
        adapter.setOnItemLinstener(this);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(llRecord, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(llMyScore, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(listener);
        llMyScore.setOnClickListener(listener);
        llRecord.setOnClickListener(listener);
    }

    /**
     * Shared by the back, record and my-balance rows and also passed to ExchangeDataDialog, which
     * is how the im_confirm case is reached.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_myScore: //我的元宝
                    startActivity(new Intent(IngotMallActivity.this, MineDollarActivity.class));
                    break;
                case R.id.ll_record: //兑换记录
                    startActivity(new Intent(IngotMallActivity.this, ExchangeRecordActivity.class));
                    break;
                case R.id.im_confirm:
                    record();
                    break;
                case R.id.lay_back:
                    finish();
                    break;
            }
        }
    };

    private void record(){
        // TextUtils.isEmpty is true for both null and an empty string, so a blank phone stops here
        // with a warning.
        if(TextUtils.isEmpty(dialog.getPhone()) || dialog.getPhone().equals("")){
            ToastUtil.showWarningToast(this, "请输入电话号码");
        }else{ //判断元宝是否足够
            // Only a strictly larger item price is refused: an item costing 100 with a balance of
            // 100 goes through. The balance checked is the one in UserUtil.userInfo.
            if((ingotMallList.get(pos).getScore() > UserUtil.userInfo.getData().getScore())){
                ToastUtil.showWarningToast(this, "元宝不足");
            }else{
                IngotMallHttp.getInstance().record(this, prodId, dialog.getPhone(), ingotMallList.get(pos).getScore(), new IngotMallHttp.OnRecordLinstener() {
                    @Override
                    public void Result() {
                        // On success the dialog closes, the label is redrawn from UserUtil.score,
                        // and an UPDATE_SCORE broadcast tells registered receivers that the
                        // balance changed.
                        dialog.dismiss();
                        tvScore.setText(UserUtil.score+"元宝");
                        Intent intent = new Intent(Contants.UPDATE_SCORE);
                        sendBroadcast(intent);
                    }
                });
            }
        }
    }

    @Override
    public void Load() {
        LogUtil.i(">>>>>加载");
        page++;
        // isRefresh travels with the page number into queryIngotMall: false here, true in Refresh.
        isRefresh = false;
        IngotMallHttp.getInstance().queryIngotMall(this, page, ingotMallList, adapter, isRefresh, ingotMallListView);
    }

    @Override
    public void Refresh() {
        LogUtil.i(">>>>>刷新");
        page = 1;
        isRefresh = true;
        IngotMallHttp.getInstance().queryIngotMall(this, page, ingotMallList, adapter, isRefresh, ingotMallListView);
    }

    //条目点击
    @Override
    public void ItemClick(View view, int position) {
        pos = position;
        prodId = ingotMallList.get(position).getId();
        dialog = new ExchangeDataDialog(this, R.style.mydialog, ingotMallList.get(position), listener);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests still pending under the list and exchange URL tags.
        OkGo.getInstance().cancelTag(UrlUtil.getIngotMall());
        OkGo.getInstance().cancelTag(UrlUtil.getConsumerScoreLogSave());
    }
}
