/*
 * Lists the accounts tied to one health note by authorization and lets the user revoke one after
 * confirming. The "oneself" extra picks the mode: "other" shows one row built from intent extras,
 * and any other value loads the rows from the server through a pull-to-refresh that starts on its
 * own. Tapping a row opens a confirm dialog carrying that row's user id. The dialog calls
 * onClickCommitDelete, which posts the unbind request. On success, "other" mode broadcasts two
 * refresh events and closes, while "oneself" mode drops the matching rows and closes once none
 * remain.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthAuthorizationListBean;
import com.brivolix.lhjs.model.entity.HealthAuthorizationOneselfListBean;
import com.brivolix.lhjs.model.event.RefreshDeleteAuthorizationEvent;
import com.brivolix.lhjs.model.event.RefreshMemberListEvent;
import com.brivolix.lhjs.ui.adapter.HealthAuthorizationListAdapter;
import com.brivolix.lhjs.ui.dialog.DeleteCommitDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HealthAuthorizationListActivity extends BaseActivity implements DeleteCommitDialog.onClickCommitDeleteListener
        , OnRefreshListener {

    @Bind(R.id.ll_normal)
    LinearLayout llNormal;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.rv_authorization)
    RecyclerView rvAuthorization;

    private HealthAuthorizationListAdapter listAdapter;
    /**
     * Handed to the adapter at creation; the code below edits this list and then calls
     * notifyDataSetChanged to redraw the rows.
     */
    private List<HealthAuthorizationListBean> allHealthListBeanList;
    @Bind(R.id.tv_authorization)
    TextView tvAuthorization;
    /**
     * Read from the "noteId" extra in initView and sent in both the list request and the unbind
     * request.
     */
    private String mNoteId;
    /**
     * Holds the mode, "other" or "oneself". equals is called on it with no null check, so the
     * launching intent must supply this extra.
     */
    private String oneself;
    private String otherUserId;
    private String otherAccount;
    private String otherType;
    private String otherTypeName;
    private String otherPhoto;
    /**
     * Filled just before each unbind request from the row whose user id matches the id being
     * revoked.
     */
    private String mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_authorization_list;
    }

    @Override
    public void initView() {
        setDefaultStyle("被授权管理");
        mNoteId = getIntent().getStringExtra("noteId");
    }

    @Override
    public void initData() {

        allHealthListBeanList = new ArrayList<>();
        listAdapter = new HealthAuthorizationListAdapter(this, R.layout.item_health_authorization_list, allHealthListBeanList);
        rvAuthorization.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAuthorization.setAdapter(listAdapter);
        srlRefresh.setOnRefreshListener(this);

        // A tap only opens the confirm dialog. Returning false from the long-click leaves that
        // event unconsumed.
        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                handleDeleteAuthorization(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Load-more is off in both modes, so the list is never paged.
        srlRefresh.setEnableLoadmore(false);
        oneself = getIntent().getStringExtra("oneself");
        // In "other" mode nothing is fetched. The one row comes from the extras, and
        // pull-to-refresh stays off.
        if (oneself.equals("other")) {
            srlRefresh.setEnableRefresh(false);
            tvAuthorization.setText("目前以下账号授权给您共同编辑健康档案");
            otherUserId = getIntent().getStringExtra("otherUserId");
            otherAccount = getIntent().getStringExtra("otherAccount");
            otherType = getIntent().getStringExtra("otherType");
            otherTypeName = getIntent().getStringExtra("otherTypeName");
            otherPhoto = getIntent().getStringExtra("otherPhoto");
            HealthAuthorizationListBean healthAuthorizationListBean = new HealthAuthorizationListBean(otherUserId
                    , otherAccount, otherType, otherTypeName, otherPhoto);
            allHealthListBeanList.add(healthAuthorizationListBean);

            listAdapter.notifyDataSetChanged();
        } else {
            srlRefresh.setEnableRefresh(true);
            tvAuthorization.setText("目前您授权以下账号可以管理您的信息");
            // autoRefresh fires onRefresh, which runs the list request. Its success handler fills
            // the list.
            srlRefresh.autoRefresh();
        }

    }

    /**
     * position indexes allHealthListBeanList. The dialog keeps that row's other-user id and hands
     * it back to onClickCommitDelete when the user confirms.
     */
    private void handleDeleteAuthorization(int position) {
        DeleteCommitDialog deleteCommitDialog = new DeleteCommitDialog(this, R.style.mydialog, this);
        deleteCommitDialog.setTitleName("是否确认解除绑定");
        deleteCommitDialog.setMid(allHealthListBeanList.get(position).getOtherUserId());
        deleteCommitDialog.show();
    }

    @Override
    public void onClickCommitDelete(String mId) {
        // The String argument selects the overload that sends the request, not the int overload
        // that opens a dialog.
        handleDeleteAuthorization(mId);
    }

    private void handleDeleteAuthorization(final String mId) {
        // The loop does not stop at a match, so the last matching row sets mType. If no row
        // matches, mType keeps its earlier value, which is null before any match.
        for (HealthAuthorizationListBean healthBean : allHealthListBeanList) {
            if (mId.equals(healthBean.getOtherUserId())) {
                mType = healthBean.getOtherType();
            }
        }
        Map<String, String> map = new HashMap<>();

        map.put("userId", Config.uId + "");
        map.put("type", mType);
        map.put("noteId", mNoteId);
        map.put("accreditId", mId);
        // relieveType is "1" for "other" and "2" for "oneself". Any other mode value leaves the
        // key out of the body.
        if (oneself.equals("other")) {
            map.put("relieveType", "1");
        } else if (oneself.equals("oneself")) {
            map.put("relieveType", "2");
        }
        // The map becomes the JSON body, with every value sent as a string.
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.post(UrlUtil.handleDeleteAuthorization())
                .upJson(jsonObject)
                .tag(this);
        postRequest.execute(new HttpCallBack<BaseBean<Void>>(this, false) {
            @Override
            public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                // Only a result of 1 counts as success. Any other result shows the server's
                // message, and the list is left as it was.
                if (voidBaseBean.getResult() == 1) {
                    ToastUtil.showToast(HealthAuthorizationListActivity.this, "解绑成功");
                    // Before closing, the two posted events let other screens that subscribe to
                    // them reload.
                    if (oneself.equals("other")) {
                        EventBus.getDefault().post(new RefreshDeleteAuthorizationEvent());
                        EventBus.getDefault().post(new RefreshMemberListEvent());
                        finish();

                    } else if (oneself.equals("oneself")) {
                        if (allHealthListBeanList.size() > 0) {
                            // The explicit iterator lets rows be removed during the walk without a
                            // ConcurrentModificationException. Every row with the revoked id is
                            // removed, not just the first.
                            Iterator<HealthAuthorizationListBean> iterator = allHealthListBeanList.iterator();
                            while (iterator.hasNext()) {
                                HealthAuthorizationListBean listBean = iterator.next();
                                if (mId.equals(listBean.getOtherUserId() + "")) {
                                    iterator.remove();
                                }
                            }
                            listAdapter.notifyDataSetChanged();
                            // After the removal, the screen closes once no authorized account is
                            // left.
                            if (allHealthListBeanList.size() <= 0) {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }

                } else {
                    ToastUtil.showToast(HealthAuthorizationListActivity.this, voidBaseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind runs after super.onCreate, and the @Bind fields are null until it does.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        handelHealthAuthorizationOneselfRecord();
    }

    private void handelHealthAuthorizationOneselfRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("userId", Config.uId + "");
        JSONObject json = new JSONObject(map);
        PostRequest request = OkGo.post(UrlUtil.handleOneSelfAuthorization())
                .upJson(json)
                .tag(this);
        request.execute(new HttpCallBack<BaseBean<HealthAuthorizationOneselfListBean>>(this, false) {
            @Override
            public void onSuccess(BaseBean<HealthAuthorizationOneselfListBean> authorizationOneselfListBeanBaseBean, Call call, Response
                    response) {
                // The null check covers a response that arrives after the bound fields have been
                // cleared.
                if (srlRefresh != null) {
                    srlRefresh.finishRefresh();
                    // Refresh is switched off after the first load, so the list is fetched only
                    // once per screen.
                    srlRefresh.setEnableRefresh(false);
                }

                // Cleared first so the rows mirror the response and are not appended twice.
                // Rows are added only for a response that carries data.
                allHealthListBeanList.clear();
                // A response with no data or no accredState list leaves the rows empty after the
                // clear above.
                if (authorizationOneselfListBeanBaseBean.getData() != null
                        && authorizationOneselfListBeanBaseBean.getData().getAccredState() != null) {
                    for (HealthAuthorizationOneselfListBean.AccredStateBean accredBean : authorizationOneselfListBeanBaseBean.getData()
                            .getAccredState()) {
                        // The user id is turned into a string so it can be compared with the
                        // String id from the dialog when the row is revoked.
                        HealthAuthorizationListBean listBean = new HealthAuthorizationListBean(accredBean.getUserId() + ""
                                , accredBean.getAccount(), accredBean.getType(), accredBean.getTypeName(), accredBean.getPhoto());
                        allHealthListBeanList.add(listBean);
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }
}
