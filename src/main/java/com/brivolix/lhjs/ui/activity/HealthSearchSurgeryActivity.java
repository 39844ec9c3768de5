/*
 * Lets the user search surgeries by name and pick one to send back to the screen that opened this
 * one. Each edit of the search box, and each tap on the search button, posts the trimmed text to
 * the search service. Results refill mHealthSearchBeanList, which the list adapter shares, and
 * tapping a result moves its name into surgeryNameList. flowLabel redraws the picked names from
 * that list as removable labels, and the commit button joins them and posts a
 * MineHealthSearchEvent before closing. initView must run before initData, because the item
 * listener is set on the adapter that initView creates.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MineHealthSearchSurgeryBean;
import com.brivolix.lhjs.model.event.MineHealthSearchEvent;
import com.brivolix.lhjs.ui.adapter.HealthSearchSurgeryAdapter;
import com.brivolix.lhjs.ui.wight.FlowLayout;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 手术搜索
 */

public class HealthSearchSurgeryActivity extends BaseActivity {
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_sercah)
    TextView tvSercah;
    @Bind(R.id.et_sercah)
    EditText etSercah;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.rv_search_experts)
    RecyclerView rvSearchExperts;
    @Bind(R.id.flow_surgery_layout)
    FlowLayout flowSurgeryLayout;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Inflates one label per picked name in flowLabel; it is set in initView.
     */
    LayoutInflater mInflater;
    private HealthSearchSurgeryAdapter mSearchAdapter;
    /**
     * Backing list of the search adapter. It is cleared and refilled in place and never replaced,
     * so the adapter keeps seeing the same object.
     */
    private List<MineHealthSearchSurgeryBean> mHealthSearchBeanList;
    /**
     * Names picked by the user, in pick order; the flow layout's child at index i shows entry i.
     */
    private List<String> surgeryNameList;
    private String surgeryName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_search_surgery;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // Alpha 51 out of 255 draws the search bar's background at 20% opacity.
        rlSearch.getBackground().setAlpha(51);
        ivBack.setOnClickListener(this);
        tvSercah.setOnClickListener(this);
        // Pull-to-refresh and load-more are both off; the layout is only told to finish refreshing
        // after each request.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setEnableLoadmore(false);
        // Searching starts while typing, not only from the search button.
        etSercah.addTextChangedListener(new EditChangedListener());
        mHealthSearchBeanList = new ArrayList<>();
        surgeryNameList = new ArrayList<>();
        // The adapter is handed the list itself, so the clear and addAll calls followed by
        // notifyDataSetChanged are what update its rows.
        mSearchAdapter = new HealthSearchSurgeryAdapter(this, R.layout.item_rv_mine_health_search, mHealthSearchBeanList);
        rvSearchExperts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchExperts.setAdapter(mSearchAdapter);
        mInflater = LayoutInflater.from(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mSearchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Emptying the box fires onTextChanged with length 0, which does not start a new
                // search.
                rvSearchExperts.setVisibility(View.GONE);
                etSercah.setText("");
                // A name is added only while the list is empty, so it holds at most one surgery;
                // with one already picked, the tap only shows a toast.
                if (surgeryNameList.size() < 1) {
                    for (int i = 0; i < surgeryNameList.size(); i++) {
                        if (surgeryNameList.get(i).equals(mHealthSearchBeanList.get(position).getOperationName())) {
                            ToastUtil.showToast(HealthSearchSurgeryActivity.this, "手术不能重复选择");
                            return;
                        }
                    }
                    surgeryNameList.add(mHealthSearchBeanList.get(position).getOperationName());
                    flowLabel();
                } else {
                    ToastUtil.showToast(HealthSearchSurgeryActivity.this, "最多选着一种手术");
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    /**
     * Rebuilds every label from surgeryNameList instead of patching single views, so the layout
     * always matches the list. The commit button is shown only when at least one name is held.
     */
    public void flowLabel() {

        if (surgeryNameList.size() > 0) {
            tvCommit.setVisibility(View.VISIBLE);
        } else {
            tvCommit.setVisibility(View.GONE);
        }
        flowSurgeryLayout.removeAllViews();

        for (int i = 0; i < surgeryNameList.size(); i++) {
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.item_flow_label, flowSurgeryLayout, false);
            TextView tv_label = view.findViewById(R.id.tv_label);
            // Each label captures its own index. This works only because every delete calls
            // flowLabel, which rebuilds all labels with fresh indexes: deleting entry 0 of two
            // leaves one label whose delete captures 0 again.
            final int finalI = i;
            view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    flowSurgeryLayout.removeViewAt(finalI);
                    surgeryNameList.remove(finalI);
                    flowLabel();
                }
            });
            tv_label.setText(surgeryNameList.get(i));
            flowSurgeryLayout.addView(view);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sercah:
                // Whitespace-only input counts as empty here and shows a toast instead of
                // searching.
                if (!TextUtils.isEmpty(etSercah.getText().toString().trim())) {
                    searchDisease();
                } else {
                    ToastUtil.showToast(HealthSearchSurgeryActivity.this, "请输入疾病名字");
                }
                break;
            case R.id.tv_commit:
                if (surgeryNameList.size() > 0) {
                    // Joins the names with commas: for ["A", "B"], the loop sets "A" at i = 0,
                    // then "A,B" at i = 1.
                    for (int i = 0; i < surgeryNameList.size(); i++) {
                        if (i == 0) {
                            surgeryName = surgeryNameList.get(i);
                        } else {
                            surgeryName = surgeryName + "," + surgeryNameList.get(i);
                        }
                    }

                    // The event carries the joined names, a null second value and the type
                    // "surgery"; the activity closes right after posting it.
                    EventBus.getDefault().post(new MineHealthSearchEvent(surgeryName, null, "surgery"));
                    finish();
                } else {
                    ToastUtil.showToast(HealthSearchSurgeryActivity.this, "请添加疾病");
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; the status bar call below needs
        // bang to be bound already.
        ButterKnife.bind(this);
        Util.setStatusBar(this, this, bang, false);
    }


    /**
     * Sends the trimmed text as the operationName field of a JSON body. The request is tagged with
     * this activity, and the callback runs the result back into the shared list.
     */
    private void searchDisease() {
        if (etSercah.getText().toString() != null) {
            HashMap<String, String> map = new HashMap<>();
            final String keyword = etSercah.getText().toString().trim();
            map.put("operationName", keyword);
            JSONObject js = new JSONObject(map);
            OkGo.post(UrlUtil.getSearchSurgery())
                    .upJson(js)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<List<MineHealthSearchSurgeryBean>>>(HealthSearchSurgeryActivity.this, false) {
                        @Override
                        public void onSuccess(BaseBean<List<MineHealthSearchSurgeryBean>> listBaseBean, Call call, Response response) {
                            // The null check covers the binding fields having been cleared before
                            // the response arrives.
                            if (srlRefresh != null) {
                                srlRefresh.finishRefresh();
                            }
                            // A response for text that is no longer in the box is ignored.
                            if (!keyword.equals(etSercah.getText().toString().trim())) {
                                return;
                            }
                            // Old rows are cleared before new ones are added, so an empty response
                            // leaves no stale rows and hides the list.
                            mHealthSearchBeanList.clear();
                            mSearchAdapter.notifyDataSetChanged();
                            if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                                rvSearchExperts.setVisibility(View.VISIBLE);
                                mHealthSearchBeanList.addAll(listBaseBean.getData());
                                mSearchAdapter.notifyDataSetChanged();
                            } else {
                                LogUtils.e(">>>>>为空");
                                rvSearchExperts.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (srlRefresh != null) {
                                srlRefresh.finishRefresh();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every edit that leaves any text, spaces included, so several requests can
            // be in flight at once. onSuccess drops each response whose keyword no longer matches
            // the trimmed box text.
            if (etSercah.getText().toString().length() > 0) {
                searchDisease();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
