/*
 * Lets the user pick up to five diseases to follow, using a left list of second-level departments
 * under a first-level department and a two-column grid of disease names. initData asks the server
 * for the departments of name, and the reply fills the left list through onSearch state 3. That
 * step then requests the diseases of the first department, whose reply fills the grid through
 * onSearch state 4. Tapping a department requests its diseases, and tapping a disease toggles it
 * in attentionList, a static list shared by every instance and emptied by setList. Before each
 * grid redraw, isSelected sets imgVisible on items whose names appear in attentionList.
 */
package com.brivolix.lhjs.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.AttentionMode;
import com.brivolix.lhjs.ui.adapter.LoginAttentionFollowGridAdapter;
import com.brivolix.lhjs.ui.adapter.LoginAttentionFollowListAdapter;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 关注
 * 未关注
 * add关注  >1-5
 * */
public class LoginAttentionAddFragment extends BaseFragment {

    LayoutInflater mInflater;
    @Bind(R.id.rv_folliw_list)
    RecyclerView rvFollowList;
    @Bind(R.id.rv_follow_grid)
    RecyclerView rvFollowGrid;
    private LoginAttentionFollowListAdapter adapter;
    private List<AttentionMode> list;
    private LoginAttentionFollowGridAdapter gridAdapter;
    private List<AttentionMode> subList;
    private String name;
    /**
     * Static, so selections persist across all instances of this fragment; setList empties it in
     * place, while setNotityData swaps in the caller's list.
     */
    private static List<AttentionMode> attentionList = new ArrayList<>();
    /**
     * Holds the position of the last tapped department row.
     */
    int i = 0;

    /**
     * name is the first-level department whose second-level departments this page loads.
     */
    public static Fragment newInstance(String name) {
        LoginAttentionAddFragment fragment = new LoginAttentionAddFragment();
        fragment.setName(name);
        return fragment;
    }

    private void setName(String name) {
        this.name = name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_follow;
    }

    @Override
    public void initView(View rootView) {
        mInflater = LayoutInflater.from(getActivity());
    }

    public static void setList() {
        attentionList.clear();
    }

    @Override
    public void initData() {
        // OkGo delivers the reply on the main thread after initData returns, so list and adapter
        // below already exist when onSearch handles it.
        getSecondDepartment(name);
        //左侧list
        list = new ArrayList<>();
        rvFollowList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new LoginAttentionFollowListAdapter(getActivity(), R.layout.item_follow_list, list);
        rvFollowList.setAdapter(adapter);

        subList = new ArrayList<>();
        // The disease grid has two columns.
        rvFollowGrid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gridAdapter = new LoginAttentionFollowGridAdapter(getActivity(), R.layout.item_follow_grid, subList);
        rvFollowGrid.setAdapter(gridAdapter);


        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                i = position;
                // The adapter is given the tapped position and the whole list is redrawn, because
                // the previously tapped row changes too.
                adapter.setPos(position);
                adapter.notifyDataSetChanged();
                // The tapped department's name is the key for the disease request, whose reply
                // replaces the grid contents.
                secodnDepartMent = list.get(position).getName();
                getName(secodnDepartMent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        gridAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the tapped row's image is shown or hidden here; the items' imgVisible flags
                // are recomputed only when isSelected runs on the next grid load.
                ImageView img = view.findViewById(R.id.img);
                // With nothing selected, the tapped disease is added without any duplicate check;
                // hospitalId is stored as a string.
                if (attentionList.size() == 0) {
                    attentionList.add(new AttentionMode(subList.get(position).getName(), subList.get(position).getHospitalId() + ""));
                    img.setVisibility(View.VISIBLE);
                } else if (attentionList.size() < 5) {
                    boolean is = true;
                    for (int i = 0; i < attentionList.size(); i++) {
                        // Matching is by name only, so two items with the same name but different
                        // hospital ids count as the same selection.
                        if (subList.get(position).getName().equals(attentionList.get(i).getName())) {
                            attentionList.remove(i);
                            is = false;
                            img.setVisibility(View.GONE);

                            break;
                        }
                    }
                    if (is) {
                        img.setVisibility(View.VISIBLE);

                        attentionList.add(new AttentionMode(subList.get(position).getName(), subList.get(position).getHospitalId() + ""));
                    }
                } else if (attentionList.size() == 5) {
                    boolean is = true;
                    for (int i = 0; i < attentionList.size(); i++) {
                        if (subList.get(position).getName().equals(attentionList.get(i).getName())) {
                            attentionList.remove(i);
                            img.setVisibility(View.GONE);

                            is = false;

                            break;
                        }
                    }
                    if (is) {
                        ToastUtil.showToast(getActivity(), "最多关注五个疾病");

                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private String secodnDepartMent;

    public void getSecondDepartment(String firstDepartMent) {
        // A fresh list per call means each reply builds the department list from scratch.
        ArrayList<AttentionMode> pickersList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("firstDepartMent", firstDepartMent);
        JSONObject js = new JSONObject(map);
        OkGo.<String>post(UrlUtil.getSecondDepartment())
                .tag(getActivity())
                .upJson(js)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Each element of "data" must carry a secodnDepartMent string; a
                            // missing key throws JSONException, which is printed, and then neither
                            // the list update nor the disease request happens.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject js = jsonArray.getJSONObject(i);
                                pickersList.add(new AttentionMode(js.getString("secodnDepartMent"), ""));
                            }
                            onSearch(pickersList, 3);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    public void getName(String firstDepartMent) {
        // This local list shadows the field, so the disease reply never touches the department
        // list.
        List<AttentionMode> list = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("secodnDepartMent", firstDepartMent);

        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<AttentionMode>>>post(UrlUtil.getDiseaseName())
                .tag(getActivity())
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<List<AttentionMode>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<AttentionMode>> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() != null) {
                            list.addAll(listBaseBean.getData());
                        }
                        // Runs even when data is null, in which case the empty list clears the
                        // grid.
                        onSearch(list, 4);
                    }
                });
    }


    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //根据集合值，判断是否关注
    public void isSelected() {
        //遍历所有关注集合
        try {
            // Each item's flag is reset and then set to true if any selected name matches, so
            // deselected names lose their mark.
            for (int i = 0; i < subList.size(); i++) {
                subList.get(i).imgVisible = false;
                //遍历当前关注
                for (int j = 0; j < attentionList.size(); j++) {
                    if (subList.get(i).getName().equals(attentionList.get(j).getName())) {
                        subList.get(i).imgVisible = true;
                    }
                }

            }
        } catch (IndexOutOfBoundsException e) {

        }
    }
    //更新点击关注数据
    public void setNotityData(List<AttentionMode> label) {
        // Replaces the static reference for all instances, so later toggles edit the caller's list
        // directly.
        attentionList = label;
    }


    /**
     * State 3 fills the department list and loads the first department's diseases, and state 4
     * fills the grid and marks selections; any other state does nothing.
     */
    public void onSearch(List<AttentionMode> pickersList, int state) {
        LogUtils.e(">>>>>state:" + state);
        if (state == 3) {
            list.clear();
            list.addAll(pickersList);
            adapter.notifyDataSetChanged();
            // With no departments, no disease request is made and the grid keeps its previous
            // contents.
            if (!list.isEmpty()) {
                secodnDepartMent = list.get(0).getName();
                getName(secodnDepartMent);
            }

        } else if (state == 4) {
            subList.clear();
            subList.addAll(pickersList);
            // Marks are computed before the redraw, so the grid shows them immediately.
            isSelected();
            gridAdapter.notifyDataSetChanged();
        }
    }
}
