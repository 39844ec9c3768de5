/*
 * Shows the tracking records of one prescription, whose id arrives in the launching intent's "id"
 * extra. initView builds an empty list, wraps it in the adapter and attaches both to a vertical
 * RecyclerView. initData then requests the records for that id and, on a reply with data, replaces
 * the list contents and refreshes the adapter. The list object is shared with the adapter, so it
 * is changed in place and never reassigned. Tapping a record whose state is 1 opens the
 * prescription detail web page for the same id.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MedicineStateBean;
import com.brivolix.lhjs.ui.adapter.MedicineStateAdapter;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 处方状态
 */
public class MedicineStateActivity extends BaseActivity {


    @Bind(R.id.rv_medicine_send_state)
    RecyclerView rvMedicineSendState;
    private List<MedicineStateBean> stringList;
    private MedicineStateAdapter itemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_state;
    }

    @Override
    public void initView() {
        setDefaultStyle("处方跟踪");
        stringList = new ArrayList<>();
        itemAdapter = new MedicineStateAdapter(this, R.layout.item_medicine_state, stringList);
        rvMedicineSendState.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMedicineSendState.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only records with state 1 open the detail page; taps on records in any other
                // state do nothing. The id passed on is the one this screen was opened with, not a
                // value taken from the record.
                if (stringList.get(position).getState() == 1) {
                    //审核
                    Intent intent = new Intent(MedicineStateActivity.this, HomeH5ArticleActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("url", "http://file.example/app/ys/yhPresc/index.html");
                    intent.putExtra("type", "处方详情");
                    intent.putExtra("title", "处方详情");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they have no effect here.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        handelMyMedicineState();
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the content view; rvMedicineSendState stays null until this
        // runs.
        ButterKnife.bind(this);

    }

    public void handelMyMedicineState() {
        // A missing or empty id only shows a toast and sends no request, so the list stays empty.
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            ToastUtil.showToast(this, "处方id不能为空");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("Id", getIntent().getStringExtra("id"));
            // The request is tagged with this activity, so OkGo can find it by that tag.
            OkGo.get(UrlUtil.handelMedicineOrderState())
                    .tag(this)
                    .params(map)
                    .execute(new HttpCallBack<BaseBean<List<MedicineStateBean>>>(this, false) {
                        @Override
                        public void onSuccess(BaseBean<List<MedicineStateBean>> listBean, Call call, Response response) {
                            // A reply with null data leaves the current list untouched, while an
                            // empty list clears it.
                            if (listBean.getData() != null) {
                                stringList.clear();
                                stringList.addAll(listBean.getData());
                                itemAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });
        }
    }
}
