/*
 * Shows the health data home list, filtered by a family member and a record type that the user
 * picks from two option pickers. A pull-to-refresh, a picker confirm and a
 * RefreshDataFragmentEvent from EventBus all call handelDataHealthList. That method posts the
 * current mNoteId, mType and user id, replaces the contents of departBeanListAll with the reply
 * and redraws the adapter. Tapping the name or type text first fetches the choices from the
 * server, rebuilds a label list and its matching bean list, then opens a picker whose entry 0 is
 * an "all" label that clears that filter. Tapping a row opens the add-record screen for the row's
 * type; the adapter's per-record callback opens the matching history screen. Views and the
 * EventBus registration are set up in onCreateView and released in onDestroyView.
 */
package com.brivolix.lhjs.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseFragment;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.DataHealthListBean;
import com.brivolix.lhjs.model.entity.DataHealthTypeBean;
import com.brivolix.lhjs.model.entity.HealthMemberBean;
import com.brivolix.lhjs.model.entity.HealthMemberListBean;
import com.brivolix.lhjs.model.event.RefreshDataFragmentEvent;
import com.brivolix.lhjs.ui.activity.HealthAddFatRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthAddPressureRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthAddRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthAddSugarRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthAddWeightRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthHeartActivity;
import com.brivolix.lhjs.ui.activity.HealthHeartAddRecordActivity;
import com.brivolix.lhjs.ui.activity.HealthSugarActivity;
import com.brivolix.lhjs.ui.activity.HealthTempActivity;
import com.brivolix.lhjs.ui.activity.HealthTempAddRecordActivity;
import com.brivolix.lhjs.ui.adapter.DataHealthListAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.StatusBarUtil;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DataFragment extends BaseFragment implements OnRefreshListener, DataHealthListAdapter.onClickDataListener {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_record_type)
    TextView tvRecordType;
    @Bind(R.id.rv_data)
    RecyclerView rvData;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * setStatusBar sets this view's height to the status bar height and casts its layout params to
     * LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout.
     */
    @Bind(R.id.img_bar)
    View imgBar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Member beans from the last successful member-list reply; bean i matches memberList entry
     * i+1, because memberList holds the all-members label at index 0.
     */
    private List<HealthMemberListBean> memberTypeBeanList;
    /**
     * Record type beans from the last successful type reply; bean i matches dataTypeList entry
     * i+1, because dataTypeList holds the all-records label at index 0.
     */
    private List<DataHealthTypeBean> dataHealthTypeBeanList;
    /**
     * Labels handed to the member picker; it starts as the strings "0" to "4" from initView and is
     * rebuilt on each successful member fetch before the picker is shown.
     */
    private List<String> memberList;
    private List<String> dataTypeList;

    /**
     * Null or empty means no member filter: handelDataHealthList then leaves noteId out of the
     * request. It is also the noteId sent to an add screen when the tapped row has no records.
     */
    private String mNoteId;//成员id
    /**
     * Null or empty means no type filter, and type is then left out of the request; otherwise it
     * holds the getType value of the chosen type bean.
     */
    private String mType;//健康数据类型id
    /**
     * The same list object is handed to the adapter in initView and is only cleared and refilled
     * afterwards, never reassigned, so notifyDataSetChanged always refers to the data the adapter
     * holds.
     */
    private List<DataHealthListBean> departBeanListAll;
    private DataHealthListAdapter adapter;

    public DataFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    public void initView(View view) {
        memberTypeBeanList = new ArrayList<>();
        memberList = new ArrayList<>();
        dataHealthTypeBeanList = new ArrayList<>();
        dataTypeList = new ArrayList<>();
        // Seeds both label lists with "0" to "4". A picker is only built after a successful fetch
        // has cleared and refilled its list, so these values are replaced before any picker shows
        // them.
        for (int i = 0; i < 5; i++) {
            memberList.add(i + "");
            dataTypeList.add(i + "");
        }
        tvTitle.setText("健康数据");
        // Starts the first load of the list through the refresh listener registered just below.
        // Load-more is switched off because handelDataHealthList fetches the whole list in one
        // request.
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setEnableLoadmore(false);

        departBeanListAll = new ArrayList<>();
        // The adapter gets this fragment as its onClickDataListener, so taps on single records
        // inside a row come back through onClickData, while whole-row taps use the item click
        // listener below.
        adapter = new DataHealthListAdapter(getActivity(), R.layout.item_rv_data_health_list, departBeanListAll, this);
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(adapter);
        rvData.setNestedScrollingEnabled(false);
        // A row tap opens the add-record screen for that row. Long presses return false, so they
        // are not consumed.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                handelJumpAdd(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        // The fragment itself is the click listener for both texts; onViewClick tells them apart
        // by view id.
        tvName.setOnClickListener(this);
        tvRecordType.setOnClickListener(this);
    }

    @Override
    public void onClickData(int position, int pos) {
        handelJumpInfo(position, pos);
    }

    /**
     * 跳转健康数据历史记录
     *
     * @param position
     * @param poss
     */
    private void handelJumpInfo(int position, int poss) {
        // The row's type string chooses the history screen. Types "0", "1" and "3" share
        // HealthAddRecordActivity and are told apart by its type extra; "2" opens
        // HealthSugarActivity, "4" HealthTempActivity and "5" HealthHeartActivity. Any other value
        // starts nothing.
        String name = departBeanListAll.get(position).getType();
        if ("0".equals(name)) {
            //体重一周历史记录
            Intent intent = new Intent(getActivity(), HealthAddRecordActivity.class);
            // Only the three branches that share HealthAddRecordActivity put a type extra; the
            // sugar, temperature and heart branches send none.
            intent.putExtra("type", "0");
            intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(poss).getTypeName());
            // info joins name, sex word and age with spaces. For example, sex "1", name "A" and
            // age 30 give "A 男 30岁", while sex "2" gives 女. A sex value other than "1" or "2"
            // leaves info unset, and the screen still opens.
            if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("1")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            } else if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("2")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            }
            // Appending an empty string makes the noteId extra a String whatever type getNoteId
            // returns, so the receiving screen reads it as a string.
            intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(poss).getNoteId() + "");
            startActivity(intent);
        } else if ("1".equals(name)) {
            //血压血氧历史记录
            Intent intent = new Intent(getActivity(), HealthAddRecordActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(poss).getTypeName());
            if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("1")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            } else if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("2")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            }
            intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(poss).getNoteId() + "");
            startActivity(intent);
        } else if ("2".equals(name)) {
            //血糖历史记录
            Intent intent = new Intent(getActivity(), HealthSugarActivity.class);
            intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(poss).getTypeName());
            if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("1")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            } else if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("2")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            }
            intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(poss).getNoteId() + "");
            startActivity(intent);
        } else if ("3".equals(name)) {
            //脂肪历史记录
            Intent intent = new Intent(getActivity(), HealthAddRecordActivity.class);
            intent.putExtra("type", "3");
            intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(poss).getTypeName());
            if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("1")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            } else if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("2")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            }
            intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(poss).getNoteId() + "");
            startActivity(intent);
        } else if ("4".equals(name)) {
            //体温历史记录
            Intent intent = new Intent(getActivity(), HealthTempActivity.class);
            intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(poss).getTypeName());
            if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("1")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            } else if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("2")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            }
            intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(poss).getNoteId() + "");
            startActivity(intent);
        } else if ("5".equals(name)) {
            //心率历史记录
            Intent intent = new Intent(getActivity(), HealthHeartActivity.class);
            intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(poss).getTypeName());
            if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("1")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            } else if (departBeanListAll.get(position).getHealthRecord().get(poss).getSex().equals("2")) {
                intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(poss).getName() +
                        " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(poss).getAge() + "岁");
            }
            intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(poss).getNoteId() + "");
            startActivity(intent);
        }
    }

    /**
     * 跳转健康数据录入
     *
     * @param position
     */
    private void handelJumpAdd(int position) {
        // Each of the six types "0" to "5" opens its own entry screen with the same extras, and
        // every branch sets fromType to "1". Any other type value starts nothing.
        String name = departBeanListAll.get(position).getType();
        if ("0".equals(name)) {
            //体重录入
            Intent intent = new Intent(getActivity(), HealthAddWeightRecordActivity.class);
            // When the row has records, the last one (index size-1) supplies relation, info and
            // noteId; for example, a row with three records uses index 2. With a null or empty
            // list, only the noteId from the current member filter is sent.
            if (departBeanListAll.get(position).getHealthRecord() != null && departBeanListAll.get(position).getHealthRecord().size() > 0) {
                int pos = departBeanListAll.get(position).getHealthRecord().size() - 1;
                intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(pos).getTypeName());
                if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("1")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                } else if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("2")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                }
                intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(pos).getNoteId() + "");
            } else {
                // mNoteId is "" after the all-members entry is confirmed and null before any
                // member is picked, so in those cases the entry screen receives no member id.
                intent.putExtra("noteId", mNoteId);
            }
            intent.putExtra("fromType", "1");
            startActivity(intent);
        } else if ("1".equals(name)) {
            // Type "1" opens HealthAddPressureRecordActivity with the same extras and fallback as
            // type "0".
            Intent intent = new Intent(getActivity(), HealthAddPressureRecordActivity.class);
            if (departBeanListAll.get(position).getHealthRecord() != null && departBeanListAll.get(position).getHealthRecord().size() > 0) {
                int pos = departBeanListAll.get(position).getHealthRecord().size() - 1;
                intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(pos).getTypeName());
                if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("1")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                } else if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("2")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                }
                intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(pos).getNoteId() + "");
            } else {
                intent.putExtra("noteId", mNoteId);
            }
            intent.putExtra("fromType", "1");
            startActivity(intent);
        } else if ("2".equals(name)) {
            // Type "2" opens HealthAddSugarRecordActivity with the same extras and fallback as
            // type "0".
            Intent intent = new Intent(getActivity(), HealthAddSugarRecordActivity.class);
            if (departBeanListAll.get(position).getHealthRecord() != null && departBeanListAll.get(position).getHealthRecord().size() > 0) {
                int pos = departBeanListAll.get(position).getHealthRecord().size() - 1;
                intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(pos).getTypeName());
                if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("1")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                } else if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("2")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                }
                intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(pos).getNoteId() + "");
            } else {
                intent.putExtra("noteId", mNoteId);
            }
            intent.putExtra("fromType", "1");
            startActivity(intent);
        } else if ("3".equals(name)) {
            // Type "3" opens HealthAddFatRecordActivity with the same extras and fallback as type
            // "0".
            Intent intent = new Intent(getActivity(), HealthAddFatRecordActivity.class);
            if (departBeanListAll.get(position).getHealthRecord() != null && departBeanListAll.get(position).getHealthRecord().size() > 0) {
                int pos = departBeanListAll.get(position).getHealthRecord().size() - 1;
                intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(pos).getTypeName());
                if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("1")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                } else if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("2")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                }
                intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(pos).getNoteId() + "");
            } else {
                intent.putExtra("noteId", mNoteId);
            }
            intent.putExtra("fromType", "1");
            startActivity(intent);
        } else if ("4".equals(name)) {
            // Type "4" opens HealthTempAddRecordActivity with the same extras and fallback as type
            // "0".
            Intent intent = new Intent(getActivity(), HealthTempAddRecordActivity.class);
            if (departBeanListAll.get(position).getHealthRecord() != null && departBeanListAll.get(position).getHealthRecord().size() > 0) {
                int pos = departBeanListAll.get(position).getHealthRecord().size() - 1;
                intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(pos).getTypeName());
                if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("1")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                } else if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("2")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                }
                intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(pos).getNoteId() + "");
            } else {
                intent.putExtra("noteId", mNoteId);
            }
            intent.putExtra("fromType", "1");
            startActivity(intent);
        } else if ("5".equals(name)) {
            // Type "5" opens HealthHeartAddRecordActivity with the same extras and fallback as
            // type "0".
            Intent intent = new Intent(getActivity(), HealthHeartAddRecordActivity.class);
            if (departBeanListAll.get(position).getHealthRecord() != null && departBeanListAll.get(position).getHealthRecord().size() > 0) {
                int pos = departBeanListAll.get(position).getHealthRecord().size() - 1;
                intent.putExtra("relation", departBeanListAll.get(position).getHealthRecord().get(pos).getTypeName());
                if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("1")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "男" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                } else if (departBeanListAll.get(position).getHealthRecord().get(pos).getSex().equals("2")) {
                    intent.putExtra("info", departBeanListAll.get(position).getHealthRecord().get(pos).getName() +
                            " " + "女" + " " + departBeanListAll.get(position).getHealthRecord().get(pos).getAge() + "岁");
                }
                intent.putExtra("noteId", departBeanListAll.get(position).getHealthRecord().get(pos).getNoteId() + "");
            } else {
                intent.putExtra("noteId", mNoteId);
            }
            intent.putExtra("fromType", "1");
            startActivity(intent);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        // Each tap fetches fresh choices from the server before a picker opens, so nothing appears
        // until a reply with non-null data arrives.
        switch (v.getId()) {
            case R.id.tv_name://成员选项
                handelHealthMemberListDate();
                break;
            case R.id.tv_record_type://记录类型选项
                handelHealthRecordTypeDate();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before setStatusBar, which reads imgBar's layout params. The
        // EventBus register here pairs with the unregister in onDestroyView, so a recreated view
        // does not register the fragment twice.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        setStatusBar();
        return view;
    }

    /**
     * 获取健康数据成员列表
     */
    private void handelHealthMemberListDate() {
        HashMap<String, String> map = new HashMap<>();
        // userId is left out when Config.uId prints as "0"; otherwise it is sent as its string
        // form.
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getHealthMemberList())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<HealthMemberListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<HealthMemberListBean>> healthBeanBaseBean, Call call, Response response) {
                        // A null data field is only logged. Both lists keep their old contents and
                        // no picker opens.
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                        } else {
                            // Both lists are rebuilt together to keep their offset of one:
                            // memberList[0] is the all-members label and memberList[i] names
                            // memberTypeBeanList[i-1]. For example, two members give three picker
                            // entries, and confirming index 2 uses bean 1.
                            memberList.clear();
                            memberTypeBeanList.clear();
                            memberTypeBeanList.addAll(healthBeanBaseBean.getData());
                            // The HealthMemberBean is built only to supply the label text for
                            // entry 0.
                            HealthMemberBean member = new HealthMemberBean("全部成员");
                            memberList.add(member.getName());
                            for (HealthMemberListBean listBean : memberTypeBeanList) {
                                memberList.add(listBean.getName());
                            }
                            // Opens the member picker over the list just rebuilt.
                            initOptionPicker(1);
                        }
                    }
                });
    }

    /**
     * 记录类型
     */
    private void handelHealthRecordTypeDate() {
        HashMap<String, String> map = new HashMap<>();
        // The type list request sends an empty JSON object as its body, with no user id.
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getHealthRecordTypeDate())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<DataHealthTypeBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<DataHealthTypeBean>> healthBeanBaseBean, Call call, Response response) {
                        // A null data field is only logged. The type lists keep their old contents
                        // and no picker opens.
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                        } else {
                            // Rebuilt with the same offset of one as the member lists:
                            // dataTypeList[0] is the all-records label and dataTypeList[i] names
                            // dataHealthTypeBeanList[i-1].
                            dataTypeList.clear();
                            dataHealthTypeBeanList.clear();
                            dataHealthTypeBeanList.addAll(healthBeanBaseBean.getData());
                            DataHealthTypeBean dataType = new DataHealthTypeBean("所有记录");
                            dataTypeList.add(dataType.getName());
                            for (DataHealthTypeBean typeBean : dataHealthTypeBeanList) {
                                dataTypeList.add(typeBean.getName());
                            }
                            initOptionPicker(2);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops refresh events reaching a fragment without views. unbind sets the
        // bound fields to null, which is why the network callbacks check srlRefresh before using
        // it.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        handelDataHealthList();
    }

    //接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDataFragmentEvent refreshDataFragmentEvent) {
        handelDataHealthList();
    }

    /**
     * 获取数据首页列表
     */
    public void handelDataHealthList() {
        // noteId and type are left out when null or empty, which leaves the list unfiltered on
        // that field; userId is always put. For example, mNoteId "" and mType "2" send only type
        // and userId.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mNoteId)) {
            map.put("noteId", mNoteId);//成员id可无
        }
        if (!TextUtils.isEmpty(mType)) {
            map.put("type", mType);//记录类型可无
        }
        map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);
        OkGo.post(UrlUtil.getDataList())
                .upJson(js)
                .tag(getActivity())
                .execute(new HttpCallBack<BaseBean<List<DataHealthListBean>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<DataHealthListBean>> listBaseBean, Call call, Response response) {
                        // srlRefresh is null once the view has been unbound, so a reply that
                        // arrives after that skips stopping the indicator. Both finish calls run,
                        // although load-more is disabled in initView.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                        // The rows are cleared even when data is null, so a reply without data
                        // shows an empty list.
                        departBeanListAll.clear();
                        if (listBaseBean.getData() != null) {
                            departBeanListAll.addAll(listBaseBean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 设置状态栏
     */
    private void setStatusBar() {
        // Makes the status bar translucent so content is drawn under it. imgBar is then given the
        // status bar height, so the views below it start beneath the bar.
        StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), false);
        StatusBarUtil.setTranslucentStatus(getActivity());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgBar.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(getActivity());
        imgBar.setLayoutParams(params);
        StatusBarUtil.setStatusBarDarkTheme(getActivity(), false);
    }

    /**
     * A new picker is built on every call. type 1 shows memberList and writes mNoteId; type 2
     * shows dataTypeList and writes mType. The caller must have refilled the matching list and
     * bean list just before.
     */
    private void initOptionPicker(final int type) {//条件选择器初始化
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 1) {
                    tvName.setText(memberList.get(options1));//成员选择
                    if (options1 == 0) {
                        mNoteId = "";
                    } else {
                        mNoteId = memberTypeBeanList.get(options1 - 1).getId() + "";
                    }
                } else if (type == 2) {
                    tvRecordType.setText(dataTypeList.get(options1));//记录类型
                    if (options1 == 0) {
                        mType = "";
                    } else {
                        // The type filter stores the bean's getType value, which
                        // handelDataHealthList sends as type.
                        mType = dataHealthTypeBeanList.get(options1 - 1).getType();
                    }
                }
                // Every confirm reloads the list through onRefresh, even when the same entry is
                // chosen again.
                srlRefresh.autoRefresh();
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(17)
                .setSubCalSize(17)
                .setOutSideCancelable(true)

                .setTextColorCenter(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false)

                .setSelectOptions(0, 1)//设置默认选中项
                .isRestoreItem(true)//切换后是否还原之前选中的位置
                .setTitleText("")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();

        if (type == 1) {
            // The picker gets the same label list that onOptionsSelect indexes, so a selected
            // position lines up with the label shown and with bean position-1.
            pvOptions.setPicker(memberList);
        } else if (type == 2) {
            pvOptions.setPicker(dataTypeList);
        }
        pvOptions.show();
    }

}
