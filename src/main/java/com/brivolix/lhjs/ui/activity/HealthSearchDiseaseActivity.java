/*
 * Lets the user pick up to three diseases by name and hands them back as one comma-separated
 * string. Each change in etSercah runs searchDisease, which posts the trimmed text to the search
 * endpoint and fills the result list. Tapping a result hides the list, clears the box and adds the
 * name to diseaseNameList, which flowLabel redraws as removable labels. tvCommit is shown only
 * while at least one name is chosen; it joins the names, posts a MineHealthSearchEvent of type
 * "disease" on the EventBus and closes the screen.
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
import com.brivolix.lhjs.model.entity.MineHealthSearchHospitalBean;
import com.brivolix.lhjs.model.event.MineHealthSearchEvent;
import com.brivolix.lhjs.ui.adapter.HealthSearchAdapter;
import com.brivolix.lhjs.ui.wight.FlowLayout;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HealthSearchDiseaseActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_sercah)
    EditText etSercah;
    @Bind(R.id.tv_sercah)
    TextView tvSercah;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.rv_search_experts)
    RecyclerView rvSearchExperts;
    @Bind(R.id.flow_disease_layout)
    FlowLayout flowDiseaseLayout;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Created in initView and reused by flowLabel to inflate every label view.
     */
    LayoutInflater mInflater;

    private HealthSearchAdapter mSearchAdapter;
    /**
     * Backing list owned by mSearchAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<MineHealthSearchHospitalBean> mHealthSearchHospitalBeanList;
    /**
     * Chosen disease names in the order they were picked. The item click handler keeps it free of
     * duplicates and at most three long, and flowLabel draws it.
     */
    private List<String> diseaseNameList;
    /**
     * Built again on each commit by joining diseaseNameList with commas.
     */
    private String diseaseName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_search_disease;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // 51 of 255 gives the search bar background about 20 percent opacity.
        rlSearch.getBackground().setAlpha(51);
        ivBack.setOnClickListener(this);
        tvSercah.setOnClickListener(this);

        srlRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        srlRefresh.setEnableLoadmore(false);//是否在列表滚动到底部时自动加载更多
        // Searches on every text change; see EditChangedListener.
        etSercah.addTextChangedListener(new HealthSearchDiseaseActivity.EditChangedListener());

        mHealthSearchHospitalBeanList = new ArrayList<>();
        diseaseNameList = new ArrayList<>();
        mSearchAdapter = new HealthSearchAdapter(this, R.layout.item_rv_mine_health_search, mHealthSearchHospitalBeanList);
        rvSearchExperts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchExperts.setAdapter(mSearchAdapter);

        mInflater = LayoutInflater.from(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //点击事件
        mSearchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Cancelling the pending search first stops a late response from refilling and
                // showing the list that this tap hides. Clearing the text then fires onTextChanged
                // with empty text, which starts no new search.
                OkGo.getInstance().cancelTag(HealthSearchDiseaseActivity.this);
                rvSearchExperts.setVisibility(View.GONE);
                etSercah.setText("");

                // The limit is checked before the duplicate scan, so with three names chosen a
                // fourth tap shows the limit toast even if that name is already chosen.
                if (diseaseNameList.size() < 3) {
                    for (int i = 0; i < diseaseNameList.size(); i++) {
                        // Names are compared with equals, so any difference in case or spacing
                        // counts as a different disease.
                        if (diseaseNameList.get(i).equals(mHealthSearchHospitalBeanList.get(position).getName())) {
                            ToastUtil.showToast(HealthSearchDiseaseActivity.this, "疾病不能重复选择");
                            return;
                        }
                    }
                    // position indexes mHealthSearchHospitalBeanList, the same list the adapter
                    // shows.
                    diseaseNameList.add(mHealthSearchHospitalBeanList.get(position).getName());
                    flowLabel();
                } else {
                    ToastUtil.showToast(HealthSearchDiseaseActivity.this, "最多选着三种疾病");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Rebuilds every label from diseaseNameList instead of patching the layout, so each label's
     * delete index always matches its list position. For example, deleting the first of [A, B, C]
     * removes A, then the redraw gives B index 0 and C index 1.
     */
    public void flowLabel() {
        // The commit button hides again when the last label is deleted, because the delete handler
        // calls this method.
        if (diseaseNameList.size() > 0) {
            tvCommit.setVisibility(View.VISIBLE);
        } else {
            tvCommit.setVisibility(View.GONE);
        }
        flowDiseaseLayout.removeAllViews();
        for (int i = 0; i < diseaseNameList.size(); i++) {
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.item_flow_label, flowDiseaseLayout, false);
            TextView tv_label = view.findViewById(R.id.tv_label);
            // Copied into a final local so the anonymous listener can capture this label's
            // position.
            final int index = i;
            view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    flowDiseaseLayout.removeViewAt(index);
                    diseaseNameList.remove(index);
                    flowLabel();
                }
            });
            tv_label.setText(diseaseNameList.get(i));
            flowDiseaseLayout.addView(view);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // An empty selection only shows a toast and leaves the screen open.
                if (diseaseNameList.size() <= 0) {
                    ToastUtil.showToast(this, "请添加疾病");
                    break;
                } else {
                    // Joins the names with commas: [A, B, C] gives "A,B,C", and a single name
                    // gives no comma.
                    for (int i = 0; i < diseaseNameList.size(); i++) {
                        if (i == 0) {
                            diseaseName = diseaseNameList.get(i);
                        } else {
                            diseaseName = diseaseName + "," + diseaseNameList.get(i);
                        }
                    }
                    // The second argument is null here, while the hospital screen passes an id
                    // there; the type string "disease" marks which kind of result this is.
                    EventBus.getDefault().post(new MineHealthSearchEvent(diseaseName, null, "disease"));
                    finish();
                }
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sercah:
                // The trimmed text is checked, so input of only spaces prompts for a name.
                if (!TextUtils.isEmpty(etSercah.getText().toString().trim())) {
                    searchDisease();
                } else {
                    ToastUtil.showToast(this, "请输入疾病名字");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields. bang is non-null only after this call, so the status bar call
        // must follow it.
        ButterKnife.bind(this);
        Util.setStatusBar(this, this, bang, false);
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Empty text, as after an item click clears the box, starts no search. Any other
            // change does, even text made only of spaces.
            if (etSercah.getText().toString().length() > 0) {
                searchDisease();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void searchDisease() {
        if (etSercah.getText().toString() == null) {
            return;
        }
        //模糊搜索疾病
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("name", etSercah.getText().toString().trim());
        JSONObject js = new JSONObject(map);
        // Cancels any earlier request tagged with this activity, so fast typing leaves only the
        // newest query in flight. The new request carries the same tag.
        OkGo.getInstance().cancelTag(this);
        OkGo.post(UrlUtil.getSearch())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<MineHealthSearchHospitalBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<MineHealthSearchHospitalBean>> listBaseBean, Call call, Response response) {
                        if (null != srlRefresh) {
                            srlRefresh.finishRefresh();
                        }
                        // The old results are cleared first, and the list is hidden when the
                        // response is empty, so results from an earlier query do not stay on
                        // screen.
                        mHealthSearchHospitalBeanList.clear();
                        mSearchAdapter.notifyDataSetChanged();
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            rvSearchExperts.setVisibility(View.VISIBLE);
                            mHealthSearchHospitalBeanList.addAll(listBaseBean.getData());
                            mSearchAdapter.notifyDataSetChanged();

                        } else {
                            LogUtils.e(">>>>>为空");
                            rvSearchExperts.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (null != srlRefresh) {
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
