/*
 * Loads the Config.uId user's entries from the all-list endpoint in pages of 10, with
 * pull-to-refresh restarting at page 1 and load-more fetching the next page. onRefresh and
 * onLoadmore set the shared isRefresh and pageNum fields before calling handelMyMedicineList. That
 * method's callback replaces or appends rows in orderListAll, the list the adapter was built with,
 * and switches between the list and the empty view. Row clicks and the medicine button open
 * MedicineUseSuggestActivity with the entry's prescription id. The ask-doctor button opens
 * IMActivity with the entry's doctor and service-order details.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MedicineOrderAllListBean;
import com.brivolix.lhjs.ui.activity.IMActivity;
import com.brivolix.lhjs.ui.activity.MedicineUseSuggestActivity;
import com.brivolix.lhjs.ui.adapter.MedicineMyOrderAllListAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicineOrderAllFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, MedicineMyOrderAllListAdapter.onClickMedicineListener{
    @Bind(R.id.rv_medicine_my_order)
    RecyclerView rvMedicineMyOrder;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * True while the pending request came from a refresh; it decides whether rows are replaced or
     * appended, and whether a failure rolls pageNum back.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number: 1 after a refresh, incremented before each load-more.
     */
    private int pageNum = 1;
    /**
     * Holds just the latest received page before it is appended.
     */
    private List<MedicineOrderAllListBean> orderList;
    /**
     * All rows since the last refresh; it is given to the adapter, only edited in place, and
     * indexed by every click position.
     */
    private List<MedicineOrderAllListBean> orderListAll;
    private MedicineMyOrderAllListAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_medicine_order_all;
    }
    public static Fragment newInstance() {
        return new MedicineOrderAllFragment();
    }
    @Override
    public void initView(View rootView) {
        // Requests an initial refresh as the view opens, leading through onRefresh to page 1.
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        orderList = new ArrayList<>();
        orderListAll = new ArrayList<>();
    }
    @Override
    public void initData() {
        // The adapter gets orderListAll, so the callback's in-place edits plus
        // notifyDataSetChanged redraw the rows; the adapter must exist before a response arrives.
        adapter = new MedicineMyOrderAllListAdapter(getActivity(), R.layout.item_rv_medicine_my_order_all_list, orderListAll,this);
        rvMedicineMyOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        rvMedicineMyOrder.setAdapter(adapter);
        rvMedicineMyOrder.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), MedicineUseSuggestActivity.class);
                // The extra under key id is the prescription id, not an order number;
                // onClickMedicine sends the same value.
                intent.putExtra("id",orderListAll.get(position).getPrescriptionId());
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three @Bind fields from the root view that the base class returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the response callback checks before each view
        // change.
        ButterKnife.unbind(this);
    }
    @Override
    public void onViewClick(View v) {
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // A refresh restarts at page 1 and tells the callback to drop old rows.
        pageNum = 1;
        handelMyMedicineList();
    }
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // For example, from page 2 a load-more asks for page 3; if it fails, onError steps back to
        // 2.
        pageNum++;
        handelMyMedicineList();
    }

    /**
     * 获取用药指导信息
     **/
    public void handelMyMedicineList() {
        // The JSON body has only the user id, the page and a page size of 10, with no type field.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.handelMedicineUserMedicineAllList())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<MedicineOrderAllListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<MedicineOrderAllListBean>> listBaseBean, Call call, Response response) {
                        // Both indicators stop because either gesture may have started the
                        // request.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // Null data shows the empty view only when nothing is loaded yet; with 5
                        // rows already shown, even a refresh returning null keeps those 5 on
                        // screen.
                        if (listBaseBean.getData() == null){
                            if (orderListAll.size() == 0) {
                                // Each view is checked on its own because unbinding may already
                                // have nulled it.
                                if (rvMedicineMyOrder != null)
                                    rvMedicineMyOrder.setVisibility(View.GONE);
                                if (llNoMessage != null)
                                    llNoMessage.setVisibility(View.VISIBLE);
                            }
                        }else {
                            if (isRefresh){
                                orderListAll.clear();
                            }
                            orderList.clear();
                            orderList.addAll(listBaseBean.getData());
                            orderListAll.addAll(orderList);
                            adapter.notifyDataSetChanged();
                            // Visibility follows the merged list: a refresh returning an empty
                            // page empties orderListAll and shows the empty view, while an empty
                            // load-more page keeps earlier rows visible.
                            boolean empty = orderListAll.size() == 0;
                            if (rvMedicineMyOrder != null)
                                rvMedicineMyOrder.setVisibility(empty ? View.GONE : View.VISIBLE);
                            if (llNoMessage != null)
                                llNoMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a failed load-more is rolled back, so the next attempt repeats the
                        // same page.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }
    @Override
    public void onClickMedicine(int position) {
        Intent intent = new Intent(getActivity(), MedicineUseSuggestActivity.class);
        intent.putExtra("id",orderListAll.get(position).getPrescriptionId());
        startActivity(intent);
    }
    //跳转到聊天界面
    @Override
    public void onClickAskDoctor(int position) {
        Intent intent = new Intent();
        // account carries the doctor id, and orderNo carries the service order number rather than
        // a medicine order.
        intent.putExtra("account", orderListAll.get(position).getDoctorId());
        intent.putExtra("orderNo", orderListAll.get(position).getServiceOrderNo());
        intent.putExtra("doctorName", orderListAll.get(position).getDoctorName());
        intent.putExtra("doctorIcon", orderListAll.get(position).getDoctorIcon());
        intent.putExtra("doctorDepart", orderListAll.get(position).getDoctorDepart());
        intent.putExtra("orderFlag", orderListAll.get(position).getServiceOrderFlag());
        intent.putExtra("doctorPosition", orderListAll.get(position).getDoctorPosition());
        intent.putExtra("doctorHospital", orderListAll.get(position).getDoctorHospitalName());
        intent.setClass(getActivity(), IMActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an IMActivity already in the task is brought forward,
        // activities above it are closed, and it gets this intent through onNewIntent instead of
        // being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
