/*
 * Screen that lists apps from a paged server query, with pull-to-refresh and load-more, and keeps
 * each row's download and install state in step with broadcasts. initView registers the receiver,
 * and initData builds the adapter over apkList and shows the refresh indicator. Refresh and Load
 * hand the page, list, adapter and dialog to WingMallHttp. Broadcasts for download progress,
 * download errors and installs update apkList entries and redraw the adapter. onDestroy
 * unregisters the receiver and cancels OkGo requests tagged with the query URL.
 */
package com.brivolix.lhjs.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.ApkApiListAdapter;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.bean.ApkApiQueryBean;
import com.brivolix.lhjs.bean.DownManagerBean;
import com.brivolix.lhjs.dialog.AppListDialog;
import com.brivolix.lhjs.http.WingMallHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;
import com.brivolix.lhjs.view.MyPullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class WingMallActivity extends BaseActivity implements View.OnClickListener, MyPullToRefreshListView.onLoadLinstener, MyPullToRefreshListView.onRefreshLinstener {


    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.apk_listView)
    MyPullToRefreshListView apkListView;

    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.ll_wingRule)
    AutoLinearLayout llWingRule;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.ll_zan)
    AutoLinearLayout llZan;
    /**
     * The same list instance goes to the adapter, to every query call and to
     * appListDialog.setList, so changes made here appear after notifyDataSetChanged.
     */
    private List<ApkApiQueryBean.DataBean> apkList;
    private ApkApiListAdapter apkApiListAdapter;
    /**
     * Starts at 1. Refresh resets it to 1, and each Load adds one before querying, so the first
     * Load after a refresh asks for page 2.
     */
    private int page = 1;
    private boolean isRefresh = true;
    private AppListDialog appListDialog;
    private List<DownManagerBean> downList;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wingmall);
        ButterKnife.bind(this);
        // Registered here in initView and unregistered without a check in onDestroy.
        resBroadCast();
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.tv_wingmall);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);

        appListDialog = new AppListDialog(this, R.style.mydialog);
        //展示列表数据
        apkList = new ArrayList<>();
        apkApiListAdapter = new ApkApiListAdapter(this, apkList);
        apkListView.setAdapter(apkApiListAdapter);


        // Both callbacks are this activity's Load and Refresh methods below.
        apkListView.setOnLoadLinstener(this);
        apkListView.setOnRefreshLinstener(this);
        //apk列表
        apkListView.showSwipeRefreshLayout();  //刷新数据

        addListHeader();

    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        llWingRule.setOnClickListener(this);
        llZan.setOnClickListener(this);
    }

    /**
     * 广播
     */
    private void resBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("downManagerUpdate");
        filter.addAction("downManagerError");
        filter.addAction("appListInstall");
        registerReceiver(receiver, filter);
    }

    /**
     * 广播接收
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 更新下载进度
            if (intent.getAction().equals("downManagerUpdate")) {
                // Replaces downList with the whole list carried by the broadcast, then applies it
                // to the rows.
                downList = (List<DownManagerBean>) intent.getSerializableExtra("downList");
                updateUiByList();
            }
            //apk 下载错误
            if (intent.getAction().equals("downManagerError")) {
                ToastUtil.showWarningToast(context, intent.getStringExtra("error"));
            }
            //安装成功后更新 状态
            if (intent.getAction().equals("appListInstall")) {
                String packName = intent.getStringExtra("packName");
                changeState(packName);

            }


        }
    };

    /**
     * 获取Apk包名 改变安装状态
     *
     * @param packName
     */
    private void changeState(String packName) {
        if (apkList != null && apkList.size() > 0) {
            for (ApkApiQueryBean.DataBean bean : apkList) {
                if (bean.getPackagename().equals(packName)) {
                    // 2 is the installed state. Only the first row with that package name changes,
                    // and updateUiByList leaves rows in state 2 untouched afterwards.
                    bean.setDownState(2);
                    break;
                }

            }
            apkApiListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 根据下载管理 才更新介面ui
     */
    private void updateUiByList() {
        if (apkList != null && apkList.size() > 0) {
            // Each download entry carries the row index it was started from. For example, with 10
            // rows an entry with listPos 12 is skipped, and a row already in state 2 keeps its
            // state.
            for (int i = 0; i < downList.size(); i++) {
                int pos = downList.get(i).getListPos(); //点击的条目
                if (pos < apkList.size()) {  //防止list 数组越绰
                    //如果已经安装 就不进行修改
                    if (apkList.get(pos).getDownState() == 2) {
                        continue;
                    }
                    apkList.get(pos).setDownState(downList.get(i).getDownState());
                    apkList.get(pos).setDownTag(downList.get(i).getDownTag());
                }
            }
            apkApiListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.ll_wingRule:  //点击 规则
                startActivity(new Intent(WingMallActivity.this, WingRuleActivity.class));
                break;
            case R.id.ll_zan:   //进入 赞列表对话框
                // The dialog is shown only when rows exist; it then gets the same apkList after
                // show.
                if (apkList.size() <= 0) {
                    ToastUtil.showToast(this, "列表为空,请稍后");
                    return;
                }

                appListDialog.show();
                appListDialog.setList(apkList);
                break;
        }
    }

    //上拉加载
    @Override
    public void Load() {
        isRefresh = false;
        page++;
        // The dialog is passed along with the list, so the query call can work with it as well as
        // with the adapter.
        WingMallHttp.getInstance().apkApiQuery(this, page, apkListView, isRefresh, apkApiListAdapter, apkList, appListDialog);
    }

    //下拉刷新
    @Override
    public void Refresh() {
        isRefresh = true;
        page = 1;
        WingMallHttp.getInstance().apkApiQuery(this, page, apkListView, isRefresh, apkApiListAdapter, apkList, appListDialog);

    }

    /**
     * 添加一个 view
     */
    private void addListHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_apklist_header, null);
        apkListView.addHeader(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Cancels OkGo requests tagged with the query URL, so a pending page load is not delivered
        // to this destroyed screen.
        OkGo.getInstance().cancelTag(UrlUtil.getApkApiQuery());
    }
}
