/*
 * Lets the user search expert doctors by name and open a chosen doctor's details. initView wires
 * the click handlers, turns off pull-to-refresh and load-more, and attaches the adapter to an
 * empty list. The search button in onViewClick calls search(), which posts the trimmed name as
 * JSON. On success it refills that list and switches between the result list and the no-results
 * view. initData adds the item click handler, which reads from the same list by position, so the
 * list should change only through search() followed by notifyDataSetChanged.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.brivolix.lhjs.model.entity.ExpertsSearchDoctorBean;
import com.brivolix.lhjs.ui.adapter.ExpertsSearchAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ExpertsSearchActivity extends BaseActivity {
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

    private ExpertsSearchAdapter expertsSearchAdapter;          // 搜索专家
    /**
     * Backing list handed to the adapter in initView; search() clears and refills this same object
     * instead of replacing it, which keeps item positions and adapter rows aligned.
     */
    private List<ExpertsSearchDoctorBean> expertsMyDoctorBeanList;          // 专家搜索dList

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_experts;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // Alpha 51 out of 255 gives the search bar background about 20% opacity.
        rlSearch.getBackground().setAlpha(51);
        ivBack.setOnClickListener(this);
        tvSercah.setOnClickListener(this);

        // Both gestures are off because results come only from an explicit search, not from
        // pulling or paging.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setEnableLoadmore(false);

        etSercah.addTextChangedListener(new EditChangedListener());

        //我的医生
        expertsMyDoctorBeanList = new ArrayList<>();
        expertsSearchAdapter = new ExpertsSearchAdapter(this, R.layout.item_rv_experts_search, expertsMyDoctorBeanList);
        rvSearchExperts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchExperts.setAdapter(expertsSearchAdapter);

    }

    @Override
    public void initData() {
        expertsSearchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(ExpertsSearchActivity.this,ExpertsDoctorInfoActivity.class);
                // The position maps straight into expertsMyDoctorBeanList; for example, tapping
                // the third row opens the doctor at index 2 and passes its id as the doctorId
                // extra.
                intent.putExtra("doctorId",expertsMyDoctorBeanList.get(position).getId());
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sercah:
                // The emptiness check uses the trimmed text, so input of only spaces prompts for
                // input instead of searching.
                if(!TextUtils.isEmpty(etSercah.getText().toString().trim())) {
                    search();
                }else {
                    ToastUtil.showToast(ExpertsSearchActivity.this,"请输入你要搜索的内容");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it passes the bang view, which is only set by
        // binding.
        Util.setStatusBar(this,ExpertsSearchActivity.this, bang, true);

    }

    private void search() {
        Map<String, String> map = new HashMap<String, String>();
        // The query always asks for page 1 with a page size of 100, and the user id is turned into
        // a string so the map, and the JSON built from it, holds only strings.
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("userId",Config.uId+"");
        map.put("doctorName", etSercah.getText().toString().trim());

        JSONObject js = new JSONObject(map);
        // Tagging the request with the activity lets OkGo cancel it later by that tag.
        OkGo.<BaseBean<List<ExpertsSearchDoctorBean>>>post(UrlUtil.getExpertDoctorByConditionDoctor())
                .upJson(js).tag(this).execute(
                new HttpCallBack<BaseBean<List<ExpertsSearchDoctorBean>>>(this, true) {

                    @Override
                    public void onSuccess(BaseBean<List<ExpertsSearchDoctorBean>> listBaseBean, Call call, Response response) {
                        // The null check covers the views having been cleared by unbind before the
                        // response arrives.
                        if(srlRefresh != null){
                            srlRefresh.finishRefresh();
                        }

                        // The soft keyboard is hidden once results arrive so it does not cover the
                        // list or the empty view.
                        InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                        // Old results are cleared and the adapter notified first, so an empty
                        // response leaves no stale rows behind.
                        expertsMyDoctorBeanList.clear();
                        expertsSearchAdapter.notifyDataSetChanged();

                        // A null or empty data list hides the recycler and shows llNoMsg;
                        // otherwise the recycler is shown and the list refilled, so exactly one of
                        // the two views is visible after each successful search.
                        if(listBaseBean.getData() == null || listBaseBean.getData().size() <= 0){
                            LogUtils.e(">>>>>我的医生为空");
                            rvSearchExperts.setVisibility(View.GONE);
                            llNoMsg.setVisibility(View.VISIBLE);
                        }else {
                            rvSearchExperts.setVisibility(View.VISIBLE);
                            llNoMsg.setVisibility(View.GONE);
                            expertsMyDoctorBeanList.addAll(listBaseBean.getData());
                            expertsSearchAdapter.notifyDataSetChanged();
                        }
                    }
                }
        );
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

            if(!TextUtils.isEmpty(s)){
            }
        }
    }
}
