/*
 * Shows a two-level medicine browser: a vertical list of parent entries above a two-column grid of
 * their child entries, both loaded from the same POST endpoint keyed by an id. initData requests
 * the children of the id given to newInstance (state 1). onResult keeps only status-5 entries for
 * the list, then requests the first entry's children (state 2) for the grid. Tapping a list row
 * selects it and requests that row's children. Tapping a grid cell opens the info activity. subId
 * holds the latest child request so that stale grid responses can be dropped.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.MedicineBean;
import com.brivolix.lhjs.ui.activity.ModuleMedicineInfoActivity;
import com.brivolix.lhjs.ui.adapter.ModuleMedicineGridAdapter;
import com.brivolix.lhjs.ui.adapter.ModuleMedicineListAdapter;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ModuleMedicineListFragment extends BaseFragment {


    @Bind(R.id.rv_medicine_list)
    RecyclerView rvMedicineList;
    @Bind(R.id.rv_medicinesub_grid)
    RecyclerView rvMedicinesubGrid;
    /**
     * Parent id set through newInstance; it is used only for the first, state-1 request.
     */
    private int id;
    /**
     * Id of the most recent state-2 request, compared in onSuccess to discard responses for
     * earlier taps.
     */
    private int subId = 0;
    private List<MedicineBean> list;
    private List<MedicineBean> subList;
    private ModuleMedicineListAdapter adapter;
    private ModuleMedicineGridAdapter gridAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_medicine;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {
        // The request runs asynchronously, and its result arrives through the callback, after the
        // lists and adapters below exist.
        getMedicineList(id, 1);

        list = new ArrayList<>();
        rvMedicineList.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        adapter = new ModuleMedicineListAdapter(getActivity(), R.layout.item_medicine_list, list);
        rvMedicineList.setAdapter(adapter);

        subList = new ArrayList<>();
        rvMedicinesubGrid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gridAdapter = new ModuleMedicineGridAdapter(getActivity(), R.layout.item_medicine_grid, subList);
        rvMedicinesubGrid.setAdapter(gridAdapter);


        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Stores the tapped position in the adapter and redraws, so the list reflects the
                // new selection.
                adapter.setPos(position);
                adapter.notifyDataSetChanged();

                // subId changes before the request goes out, so any older grid response still in
                // flight will no longer match and is ignored.
                subId = list.get(position).getId();
                getMedicineList(subId, 2);


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        gridAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ModuleMedicineInfoActivity.class);
                // The grid cell's own id is passed under the key "id" for the info screen to load.
                intent.putExtra("id", subList.get(position).getId());
                getActivity().startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public static Fragment newInstance(int id) {
        ModuleMedicineListFragment fragment = new ModuleMedicineListFragment();
        fragment.setId(id);
        return fragment;
    }

    protected void setId(int id) {
        this.id = id;
    }

    @Override
    protected void onViewClick(View v) {

    }

    // Refills list with only the entries whose status is 5
    private List<MedicineBean> checkList(List<MedicineBean> bean, List<MedicineBean> list) {
        list.clear();
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).getStatus() == 5) {
                list.add(bean.get(i));
            }
        }
        // Returns the same object it was given, so callers that assign the result keep the
        // instance the adapter already holds.
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view inflated by the base class, so it comes after super.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this); //解除绑定
    }

    /**
     * state 1 fills the parent list and state 2 fills the grid; the request is tagged with this
     * fragment.
     */
    public void getMedicineList(int id, int state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");

        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<MedicineBean>>>post(UrlUtil.getMedicine()).tag(this).upJson(js).execute(new HttpCallBack<BaseBean<List<MedicineBean>>>(getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<List<MedicineBean>> listBaseBean, Call call, Response response) {
                // Example: tap row A (subId 7), then row B (subId 9); if A's reply arrives last,
                // its id 7 is not 9, so it is dropped. State-1 replies are never filtered.
                if (state == 2 && id != subId) {
                    return;
                }
                onResult(listBaseBean.getData(), state);
            }


        });
    }


    public void onResult(List<MedicineBean> bean, int state) {
        LogUtils.e(">>>>>state:" + state);
        if (state == 1) {
            // A null or empty state-1 reply leaves the list unchanged and starts no child request.
            if (bean != null && bean.size() > 0) {
                list.clear();
                list = checkList(bean, list);
                adapter.notifyDataSetChanged();

                // Only runs when some entry had status 5; the first one becomes the default grid
                // source.
                if (!list.isEmpty()) {
                    subId = list.get(0).getId();
                    LogUtils.e(">>>>>subId:" + subId);
                    getMedicineList(subId, 2);
                }

            }
        } else if (state == 2) {
            // Clearing first means a null reply empties the grid.
            subList.clear();
            if (bean != null) {
                subList.addAll(bean);
                // checkList clears subList again, so only the reply's status-5 entries stay.
                subList = checkList(bean, subList);
            }
            gridAdapter.notifyDataSetChanged();
        }
    }


}
