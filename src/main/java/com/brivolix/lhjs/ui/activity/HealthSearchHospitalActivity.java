/*
 * Searches hospitals by name and returns the tapped one to the previous screen. Unlike the disease
 * screen, a search runs only when tvSercah is tapped with text that is not blank. searchHospital
 * posts the trimmed name, then fills the list, or shows llNoMsg when nothing matches. Tapping a
 * result posts a MineHealthSearchEvent of type "hospital" carrying the name and id, then finishes.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class HealthSearchHospitalActivity extends BaseActivity {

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
    @Bind(R.id.ll_noMsg)
    LinearLayout llNoMsg;

    private HealthSearchAdapter mSearchAdapter;
    /**
     * Backing list handed to mSearchAdapter; it is cleared and refilled in place on each response
     * so the adapter sees the change.
     */
    private List<MineHealthSearchHospitalBean> mHealthSearchHospitalBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_search_hospital;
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
        // Typing alone starts no search here; searches come only from tvSercah.
        etSercah.addTextChangedListener(new EditChangedListener());

        mHealthSearchHospitalBeanList = new ArrayList<>();
        mSearchAdapter = new HealthSearchAdapter(this, R.layout.item_rv_mine_health_search, mHealthSearchHospitalBeanList);
        rvSearchExperts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchExperts.setAdapter(mSearchAdapter);
    }

    @Override
    public void initData() {
        //点击事件
        mSearchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The id is turned into a String by concatenating it with an empty string, so it
                // is passed as text. position indexes the same list the adapter shows.
                EventBus.getDefault().post(new MineHealthSearchEvent(mHealthSearchHospitalBeanList.get(position).getName(),
                        "" + mHealthSearchHospitalBeanList.get(position).getId(), "hospital"));
                finish();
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sercah:
                // Trimming first means a box holding only spaces shows the prompt instead of
                // searching.
                if (!TextUtils.isEmpty(etSercah.getText().toString().trim())) {
                    searchHospital();
                } else {
                    ToastUtil.showToast(this, "请输入医院的名字");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must run before the status bar call, which reads bang.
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
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {

            }
        }
    }

    //获取搜索医院数据
    private void searchHospital() {
        // Asks for one page of up to 100 results, e.g.
        // {"pageNum":"1","pageSize":"100","hospName":"City"}. The key here is hospName, not name
        // as on the disease screen.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("hospName", etSercah.getText().toString().trim());
        JSONObject js = new JSONObject(map);
        // Tagged with the activity, so OkGo can cancel the request by that tag.
        OkGo.post(UrlUtil.searchHospitalDate())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<MineHealthSearchHospitalBean>>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<List<MineHealthSearchHospitalBean>> listBaseBean, Call call, Response response) {

                        if (null != srlRefresh) {
                            srlRefresh.finishRefresh();
                        }

                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                        // Clearing before the emptiness check means an empty response also wipes
                        // the previous results.
                        mHealthSearchHospitalBeanList.clear();
                        mSearchAdapter.notifyDataSetChanged();
                        // After each successful response, exactly one of the result list and
                        // llNoMsg is visible.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            rvSearchExperts.setVisibility(View.VISIBLE);
                            llNoMsg.setVisibility(View.GONE);
                            mHealthSearchHospitalBeanList.addAll(listBaseBean.getData());
                            mSearchAdapter.notifyDataSetChanged();

                        } else {
                            LogUtils.e(">>>>>为空");
                            rvSearchExperts.setVisibility(View.GONE);
                            llNoMsg.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // On failure only the refresh state is reset; the previous results and
                        // their visibility stay as they were.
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
