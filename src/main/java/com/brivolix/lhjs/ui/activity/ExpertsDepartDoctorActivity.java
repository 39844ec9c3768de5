/*
 * Shows a paged list of expert doctors that can be filtered by hospital, department and position,
 * and opens a doctor's detail screen when a row is tapped. Pull-to-refresh and load-more both go
 * through getDoctorList, which posts the current page number and any non-empty filters as JSON and
 * adds the results to the list the adapter displays. Tapping a filter label calls getTypeList,
 * which fills typeLists with an "all" entry followed by the returned names and then opens a shared
 * drop-down popup. Picking an entry there updates the filter state and starts a refresh.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsHotDepartmentDoctorBean;
import com.brivolix.lhjs.model.entity.ExpertsHotDepartmentDoctorTypeBean;
import com.brivolix.lhjs.ui.adapter.ExpertsDepartDoctorAdapter;
import com.brivolix.lhjs.ui.adapter.ExpertsDropDownSelectListAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ExpertsDepartDoctorActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_experts_depart_doctor)
    RecyclerView rvExpertsDepartDoctor;

    private ExpertsDepartDoctorAdapter expertsDepartDoctorAdapter;

    /**
     * The page to request next: reset to 1 on refresh, incremented on load-more, and stepped back
     * when a load-more request fails.
     */
    private int pageNum = 1;

    /**
     * Holds only the most recent non-empty page, just before it is appended to the full list.
     */
    private List<ExpertsHotDepartmentDoctorBean> expertsMyDoctorBeanList;

    /**
     * Every doctor loaded since the last refresh. This is the adapter's backing list, so it must
     * be changed in place and followed by notifyDataSetChanged, not replaced.
     */
    private List<ExpertsHotDepartmentDoctorBean> expertsMyDoctorBeanListAll;

    /**
     * Tells the response handler whether to clear the accumulated list (refresh) or append to it
     * (load-more), and tells the error handler whether to undo the page increment.
     */
    private boolean isRefresh = true;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_depart_name)
    TextView tvDepartName;
    @Bind(R.id.tv_depart_position)
    TextView tvDepartPosition;

    /**
     * Empty or null means no hospital filter, and getDoctorList then leaves hospId out of the
     * request.
     */
    private String mHospitalId;

    private String mDepartId;

    /**
     * Sent as the position's name rather than an id, under the key positionName.
     */
    private String mDepartPositionName;

    private int screenWidth;
    private int screenHeight;
    private View view;
    private PopupWindow popupWindow;
    /**
     * Labels shown in the popup: the "all" entry at index 0, then the server names, so label i
     * matches type bean i - 1.
     */
    private List<String> typeLists;
    private ListView lvPopup;
    private ExpertsDropDownSelectListAdapter adapter;
    /**
     * Pixels subtracted from the screen height for the popup's height; on a screen 1920 pixels
     * high the popup is 1590 pixels tall.
     */
    private int height;
    @Bind(R.id.location_view)
    View locationView;
    @Bind(R.id.rl_no_doctor)
    RelativeLayout rlNoDoctor;


    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_depart_doctor;
    }

    @Override
    public void initView() {
        setDefaultStyle("咨询医生列表");
        height = 330;

        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);

        tvHospitalName.setOnClickListener(this);
        tvDepartName.setOnClickListener(this);
        tvDepartPosition.setOnClickListener(this);

        // Screen size is read once here and used only when the popup is first built.
        screenWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        screenHeight = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight();

        typeLists = new ArrayList<>();
        expertsMyDoctorBeanList = new ArrayList<>();
        expertsMyDoctorBeanListAll = new ArrayList<>();

        expertsDepartDoctorAdapter = new ExpertsDepartDoctorAdapter(this, R.layout.item_rv_experts_depart_doctor, expertsMyDoctorBeanListAll);
        rvExpertsDepartDoctor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvExpertsDepartDoctor.setAdapter(expertsDepartDoctorAdapter);

        // A filter passed in by the caller is applied only when its id is non-empty, and the
        // matching name is then shown on the label.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitalId"))) {
            mHospitalId = getIntent().getStringExtra("hospitalId");
            tvHospitalName.setText(getIntent().getStringExtra("hospitalName"));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("departId"))) {
            mDepartId = getIntent().getStringExtra("departId");
            tvDepartName.setText(getIntent().getStringExtra("departName"));
        }
    }

    @Override
    public void initData() {

        expertsDepartDoctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ExpertsDepartDoctorActivity.this, ExpertsDoctorInfoActivity.class);
                // position indexes expertsMyDoctorBeanListAll because that is the list the adapter
                // was given.
                intent.putExtra("doctorId", expertsMyDoctorBeanListAll.get(position).getId());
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
        // Each filter label asks the server for its own choice list; the popup opens only once
        // that response arrives.
        switch (v.getId()) {
            case R.id.tv_hospital_name:
                getTypeList("hospital");
                break;
            case R.id.tv_depart_name:
                getTypeList("department");
                break;
            case R.id.tv_depart_position:
                getTypeList("position");
                break;
            default:
                break;

        }
    }


    private void showSelectPopupWindow(View parent, List<String> dataList, final List<ExpertsHotDepartmentDoctorTypeBean> typeBeanList) {

        // The popup and its list view are built once and reused; later calls only swap in a new
        // adapter for the new choices.
        if (popupWindow == null) {
            view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup_drop_down_list, null);
            FrameLayout frameLayout = view.findViewById(R.id.fl_popup);
            // An alpha of 127 out of 255 makes the popup's backdrop about half transparent.
            frameLayout.getBackground().setAlpha(127);
            lvPopup = view.findViewById(R.id.lv_select);
            popupWindow = new PopupWindow(view, (int) (screenWidth * 1.0), screenHeight - height);
        }

        adapter = new ExpertsDropDownSelectListAdapter(this, dataList);
        lvPopup.setAdapter(adapter);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        parent.getLocationInWindow(location);

        // Places the popup below the tapped label plus a 12-pixel gap; a label at window y 200
        // with height 40 gives yPos 252.
        int yPos = location[1] + parent.getHeight() + 12;

        // Shifts the popup left by half its width from locationView; a 1080-pixel-wide popup gives
        // xPos -540.
        int xPos = -popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(locationView, xPos, yPos);

        lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                popupWindow.dismiss();


                // The id of the tapped label decides which filter the chosen entry sets.
                if (parent.getId() == R.id.tv_hospital_name) {
                    tvHospitalName.setText(typeLists.get(position));
                    // Changing the hospital also resets the department filter to "all".
                    tvDepartName.setText("全部科室");
                    mDepartId = "";
                    if (tvHospitalName.getText().toString().trim().equals("全部医院")) {
                        mHospitalId = "";
                    } else {
                        // Position 0 is the "all" entry, so list position p maps to typeBeanList
                        // index p - 1; picking position 3 uses index 2.
                        mHospitalId = "" + typeBeanList.get(position - 1).getId();
                    }
                    // autoRefresh goes through onRefresh, which restarts at page 1 and reloads
                    // with the new filters.
                    srlRefresh.autoRefresh();
                }

                if (parent.getId() == R.id.tv_depart_name) {
                    tvDepartName.setText(typeLists.get(position));
                    if (tvDepartName.getText().toString().trim().equals("全部科室")) {
                        mDepartId = "";
                    } else {
                        mDepartId = "" + typeBeanList.get(position - 1).getId();
                    }
                    srlRefresh.autoRefresh();
                }

                if (parent.getId() == R.id.tv_depart_position) {
                    tvDepartPosition.setText(typeLists.get(position));
                    if (tvDepartPosition.getText().toString().trim().equals("全部职级")) {
                        mDepartPositionName = "";
                    } else {
                        mDepartPositionName = "" + typeBeanList.get(position - 1).getName();
                    }
                    srlRefresh.autoRefresh();
                }
            }
        });
    }

    /**
     * 获取专家查询条件（科室职称医院）
     */
    public void getTypeList(final String type) {

        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertQueryConditionTypeDoctor())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ExpertsHotDepartmentDoctorTypeBean>>>(this) {

                    @Override
                    public void onSuccess(BaseBean<List<ExpertsHotDepartmentDoctorTypeBean>> listBaseBean, Call call, Response response) {

                        // A missing or empty result leaves typeLists unchanged and opens no popup.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            // typeLists is also the list the popup's adapter reads, so it is
                            // cleared and refilled rather than replaced.
                            typeLists.clear();
                            if (type.equals("hospital")) {
                                typeLists.add("全部医院");
                            } else if (type.equals("department")) {
                                typeLists.add("全部科室");
                            } else if (type.equals("position")) {
                                typeLists.add("全部职级");
                            }
                            for (int i = 0; i < listBaseBean.getData().size(); i++) {
                                typeLists.add(listBaseBean.getData().get(i).getName());
                            }
                            // The label passed as parent both positions the popup and later tells
                            // the click handler which filter to set.
                            if (type.equals("hospital")) {
                                showSelectPopupWindow(tvHospitalName, typeLists, listBaseBean.getData());
                            } else if (type.equals("department")) {
                                showSelectPopupWindow(tvDepartName, typeLists, listBaseBean.getData());
                            } else if (type.equals("position")) {
                                showSelectPopupWindow(tvDepartPosition, typeLists, listBaseBean.getData());
                            }
                        } else {
                            LogUtils.e(">>>>>咨询为空");
                        }

                    }
                });
    }


    /**
     * 获取专家查询列表
     */
    public void getDoctorList() {

        HashMap<String, String> map = new HashMap<>();
        // Page size is fixed at 10, and the server is asked for page pageNum of that size.
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        map.put("userId", "" + Config.uId);
        // Only non-empty filters are sent, so an empty id string means that filter is left out of
        // the request.
        if (!TextUtils.isEmpty(mHospitalId)) {
            map.put("hospId", mHospitalId);
        }
        if (!TextUtils.isEmpty(mDepartId)) {
            map.put("departId", mDepartId);
        }
        if (!TextUtils.isEmpty(mDepartPositionName)) {
            map.put("positionName", mDepartPositionName);
        }
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getExpertDoctorByConditionDoctor())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<ExpertsHotDepartmentDoctorBean>>>(this) {

                    @Override
                    public void onSuccess(BaseBean<List<ExpertsHotDepartmentDoctorBean>> listBaseBean, Call call, Response response) {

                        // Both the refresh and the load-more indicators are stopped, whichever one
                        // started the request; the null check covers a response that arrives after
                        // the views were released.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                        // A refresh replaces the list, so the old items are removed before the new
                        // page is added.
                        if (isRefresh) {
                            expertsMyDoctorBeanListAll.clear();
                            expertsDepartDoctorAdapter.notifyDataSetChanged();
                        }

                        // The list is shown and the empty view hidden by default; this is reversed
                        // below only when nothing has been loaded.
                        rvExpertsDepartDoctor.setVisibility(View.VISIBLE);
                        rlNoDoctor.setVisibility(View.GONE);
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            expertsMyDoctorBeanList.clear();
                            expertsMyDoctorBeanList.addAll(listBaseBean.getData());
                            expertsMyDoctorBeanListAll.addAll(expertsMyDoctorBeanList);
                            expertsDepartDoctorAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page during load-more keeps the existing items visible; the
                            // no-doctor view appears only when the whole list is empty.
                            if (expertsMyDoctorBeanListAll.size() == 0) {
                                LogUtils.e(">>>>>医生为空");
                                rvExpertsDepartDoctor.setVisibility(View.GONE);
                                rlNoDoctor.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Undoing the increment means the next load-more asks for the same page
                        // again. For example, if page 3 fails, pageNum goes back to 2 and the next
                        // attempt requests 3.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadmore();
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at page 1 and flagging a refresh makes the response handler clear the
        // accumulated list.
        pageNum = 1;
        isRefresh = true;
        getDoctorList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances before the request so that getDoctorList sends the next page; onError steps it
        // back if the request fails.
        pageNum++;
        isRefresh = false;
        getDoctorList();
    }
}
