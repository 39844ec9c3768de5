/*
 * Shows the user's medicine orders requested with type 1 as a paged list with pull-to-refresh and
 * load-more, where each row can open the order, show its delivery state or confirm receipt.
 * onRefresh and onLoadmore set isRefresh and pageNum, then handelMyMedicineList posts a page
 * request. Its callback either replaces or appends to departBeanListAll, which is the list the
 * adapter shows. Item clicks and the adapter's listener callbacks get an order number by indexing
 * that same list by position. Confirming receipt posts the order number and, on success, starts a
 * refresh so the list reloads from page one.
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
import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.model.entity.MedicineOrderListBean;
import com.brivolix.lhjs.ui.activity.MedicinePayOrderResultActivity;
import com.brivolix.lhjs.ui.activity.MedicineSendStateActivity;
import com.brivolix.lhjs.ui.adapter.MedicineMyOrderListAdapter;
import com.brivolix.lhjs.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MedicineOrderGetFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, MedicineMyOrderListAdapter.onClickMedicineListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medicine_order_state;
    }

    /**
     * The Bind fields are filled in onCreateView and set to null in onDestroyView, so the network
     * callbacks check them for null before using them.
     */
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_medicine_my_order)
    RecyclerView rvMedicineMyOrder;

    /**
     * True when the pending request came from a pull-to-refresh and false for a load-more. The
     * callbacks read it to decide between replacing and appending, and whether to step pageNum
     * back after an error.
     */
    private boolean isRefresh = true;
    /**
     * One-based page index sent to the server. It is reset to 1 on refresh and increased before
     * each load-more request.
     */
    private int pageNum = 1;
    private MedicineMyOrderListAdapter adapter;
    /**
     * departBeanList holds only the most recently received page. departBeanListAll collects every
     * page and is the instance handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<MedicineOrderListBean> departBeanList , departBeanListAll;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    public static Fragment newInstance() {
        return new MedicineOrderGetFragment();
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void initView(View rootView) {
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        // Both lists are created here, because initData passes departBeanListAll to the adapter
        // and that list has to exist by then.
        departBeanList = new ArrayList<>();
        departBeanListAll = new ArrayList<>();
    }

    @Override
    public void initData() {
        // The adapter gets this fragment as its listener, which routes its row actions to
        // onClickMedicine, onClickLookSend and onClickConfirmTake.
        adapter = new MedicineMyOrderListAdapter(getActivity() , R.layout.item_rv_medicine_my_order_list ,departBeanListAll , this);
        rvMedicineMyOrder.setLayoutManager(new LinearLayoutManager(getActivity() , LinearLayoutManager.VERTICAL , false));
        rvMedicineMyOrder.setAdapter(adapter);
        rvMedicineMyOrder.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getActivity(), MedicinePayOrderResultActivity.class);
                    // position indexes departBeanListAll directly, which lines up with the rows
                    // because the adapter draws from that same list.
                    intent.putExtra("orderNo", departBeanListAll.get(position).getOrderNo());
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
        // The views are bound after the base class has built the root view, which fills in the
        // Bind fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, so a request still in flight finds them null and
        // leaves the UI alone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        // Setting the page back to 1 means a refresh always starts from the first page, however
        // many pages were loaded before.
        pageNum = 1;
        handelMyMedicineList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isRefresh = false;
        // The page advances before the request is sent, and onError undoes it. For example, after
        // page 2 has loaded, a failed load-more moves the index to 3 and then back to 2, so the
        // next attempt asks for page 2's successor again.
        pageNum++;
        handelMyMedicineList();
    }

    public void handelMyMedicineList(){
        HashMap<String, String> map = new HashMap<>();
        // The request body is a flat JSON object of string values: userId from Config, type 1 for
        // this list, the page index and a fixed page size of 10.
        map.put("userId", Config.uId + "");
        map.put("type", 1 + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 10 + "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<MedicineOrderListBean>>>post(UrlUtil.handelMedicineUserMedicineList())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<MedicineOrderListBean>>>(getActivity() , false) {
                    @Override
                    public void onSuccess(BaseBean<List<MedicineOrderListBean>> listBaseBean, Call call, Response response) {
                        // Both finish calls run whichever gesture started the request, so
                        // whichever indicator is spinning stops.
                        if (srlRefresh != null){
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // If the view was destroyed before the response arrived, the bound fields
                        // are null and nothing further is touched.
                        if (rvMedicineMyOrder == null || llNoMessage == null){
                            return;
                        }
                        // Null data shows the empty view on a refresh or when no rows are listed.
                        // On a load-more, the rows already shown stay.
                        if (listBaseBean.getData() == null){
                            if (isRefresh || departBeanListAll.size() == 0){
                                rvMedicineMyOrder.setVisibility(View.GONE);
                                llNoMessage.setVisibility(View.VISIBLE);
                            }
                        }else {
                            rvMedicineMyOrder.setVisibility(View.VISIBLE);
                            llNoMessage.setVisibility(View.GONE);
                            // A refresh replaces the list, a load-more appends to it
                            if (isRefresh){
                                departBeanListAll.clear();
                            }
                            // Each page passes through departBeanList before it is added to
                            // departBeanListAll. For example, a load-more that brings 10 rows
                            // while 10 are shown grows the list to 20, while a refresh first
                            // empties it and leaves 10.
                            departBeanList.clear();
                            departBeanList.addAll(listBaseBean.getData());
                            departBeanListAll.addAll(departBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a load-more steps pageNum back, because a refresh has already set
                        // it to 1.
                        if (!isRefresh){
                            pageNum--;
                        }
                        if (srlRefresh != null){
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onClickMedicine(int position) {
        // Each adapter callback below finds the tapped row's order number through
        // departBeanListAll and opens the matching screen.
        Intent intent = new Intent(getActivity(), MedicinePayOrderResultActivity.class);
        intent.putExtra("orderNo", departBeanListAll.get(position).getOrderNo());
        startActivity(intent);
    }

    @Override
    public void onClickLookSend(int position) {
        Intent intent = new Intent(getActivity(), MedicineSendStateActivity.class);
        intent.putExtra("orderNo", departBeanListAll.get(position).getOrderNo());
        startActivity(intent);
    }

    @Override
    public void onClickConfirmTake(int position) {
        // Receipt is confirmed on the server first, and the list reloads only after that call
        // succeeds.
        handelMyMedicineConfirm(departBeanListAll.get(position).getOrderNo());
    }

    public void handelMyMedicineConfirm(String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<LoginBean>>post(UrlUtil.handelMedicineConfirm())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<LoginBean>>(getActivity() , false) {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> bean, Call call, Response response) {
                        if (srlRefresh != null){
                            // autoRefresh leads to onRefresh through the registered listener,
                            // which reloads page one so the confirmed order shows its new state.
                            srlRefresh.autoRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only the base HttpCallBack handling runs, and the list stays
                        // as it was.
                        super.onError(call, response, e);
                    }
                });
    }

}
