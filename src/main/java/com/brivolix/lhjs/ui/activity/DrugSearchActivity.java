/*
 * Lets the user type a drug name and shows the matching drugs in a vertical list, searching again
 * after every edit. Each non-empty change sends a GET with the trimmed keyword. The reply is
 * dropped if the field text has changed since the request, so only the latest keyword fills
 * searchList, which the adapter shares. Tapping a row opens DrugSearchListActivity with that row's
 * name and count. EventBus registration spans onCreate to onDestroy, so a
 * DrugFinishSearchActivityEvent posted by the list screen closes this one.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.DrugSearchBean;
import com.brivolix.lhjs.model.event.DrugFinishSearchActivityEvent;
import com.brivolix.lhjs.ui.adapter.DrugSearchAdapter;
import com.brivolix.lhjs.util.StatusBarUtil;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrugSearchActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.edit_drug_name)
    EditText editDrugName;
    @Bind(R.id.rl_drug_list)
    RecyclerView rlDrugList;
    /**
     * This is the same list object the adapter displays, so the list is updated by clearing and
     * adding in place and then notifying; assigning a new list here would cut it off from the
     * adapter.
     */
    private List<DrugSearchBean> searchList;
    private DrugSearchAdapter searchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_search;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);//给头部留出沉浸式的空间
        // Alpha runs from 0 to 255, so 51 makes the search bar background about 20% opaque (51 /
        // 255 = 0.2).
        rlSearch.getBackground().setAlpha(51);
        ivBack.setOnClickListener(this);
        //输入监听
        editDrugName.addTextChangedListener(new EditChangedListener());
    }

    @Override
    public void initData() {
        searchList = new ArrayList<>();
        searchAdapter = new DrugSearchAdapter(this, R.layout.item_rv_drug_search, searchList);
        rlDrugList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlDrugList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(DrugSearchActivity.this,DrugSearchListActivity.class);
                // The position indexes searchList. num is turned into a String with +"" because
                // the list screen reads it with getStringExtra.
                intent.putExtra("drugName",searchList.get(position).getCommonName());
                intent.putExtra("drugNum",searchList.get(position).getNum()+"");
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(DrugFinishSearchActivityEvent finishDrugSearchActivityEvent) {
        finish();
    }

    private void setStatusBar() {
        //1.设置沉浸式（隐藏statusbar，布局顶入statusbar，statusbar背景设为透明色）
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        //2.增加高度（留出一个statusbar的高度用以填充头部）
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bang.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        bang.setLayoutParams(params);
        //3.状态栏字体深色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription stays active while DrugSearchListActivity is in front, which is when
        // that screen posts the finish event.
        EventBus.getDefault().register(this);//注册
        ButterKnife.bind(this);
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void handelSearchDrug() {
        HashMap<String, String> map = new HashMap<>();
        // Held as a final so the callback can compare it with the text in the field when the reply
        // arrives.
        final String keyword = editDrugName.getText().toString().trim();
        map.put("keyword", keyword);

        OkGo.get(UrlUtil.getDrugSearch())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<DrugSearchBean>>>(this,false,"正在搜索") {

                    @Override
                    public void onSuccess(BaseBean<List<DrugSearchBean>> listBaseBean, Call call, Response response) {
                        // Replies can arrive out of order. If "阿" was searched, then "阿莫" was
                        // typed, and the "阿" reply comes back late, the two strings differ and the
                        // stale reply is ignored.
                        if (!keyword.equals(editDrugName.getText().toString().trim())) {
                            return;
                        }
                        // The old results are cleared before the new data is checked, so an empty
                        // reply leaves an empty list rather than the previous matches.
                        searchList.clear();
                        searchAdapter.notifyDataSetChanged();
                        // Null data and an empty list are treated the same way: the list stays
                        // empty and a "no such drug" warning toast is shown.
                        if (listBaseBean.getData() != null&&listBaseBean.getData().size()>0) {
                            searchList.addAll(listBaseBean.getData());
                            searchAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.showWarningToast(DrugSearchActivity.this, "暂无该药品");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the base handling runs, so after a failed search the list keeps
                        // whatever it showed before.
                        super.onError(call, response, e);
                    }
                });
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // isEmpty is false for whitespace-only text, so input such as "  " still sends a
            // request, with the trimmed keyword "".
            if (!TextUtils.isEmpty(s)) {
                handelSearchDrug();
            }else {
                // Emptying the field clears the results locally without a request. A reply still
                // in flight for earlier text is then dropped by the keyword check, unless that
                // earlier text trimmed to "" as well.
                searchList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        }
    }
}
