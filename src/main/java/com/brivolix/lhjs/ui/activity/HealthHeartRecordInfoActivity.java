/*
 * Shows a single heart-rate record and lets some records be deleted. initView reads the note and
 * record ids from the intent. initData posts a detail request, and its response fills the text
 * views and uses the record's source to set whether the delete button and the SN line are visible.
 * Tapping delete opens a confirmation dialog, and its confirm callback sends the delete request.
 * When that request returns result 1, the screen posts three events, the day list reloads from
 * page 1, a toast is shown and the screen finishes.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthHeartRecordInfoBean;
import com.brivolix.lhjs.model.event.HealthDeleteHeartRecordEvent;
import com.brivolix.lhjs.model.event.HealthHeartRecordEvent;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.ui.dialog.DeleteCommitDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The activity serves as the confirmation dialog's listener, so a confirmed dialog calls back into
 * onClickCommitDelete.
 */
public class HealthHeartRecordInfoActivity extends BaseActivity implements DeleteCommitDialog.onClickCommitDeleteListener {

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_sn)
    TextView tvSn;
    @Bind(R.id.tv_day_time)
    TextView tvDayTime;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_temp_num)
    TextView tvTempNum;
    @Bind(R.id.rl_temp_num)
    RelativeLayout rlTempNum;
    @Bind(R.id.tv_delete)
    TextView tvDelete;


    /**
     * 类型
     */
    private String mType;
    private String mNoteId;
    /**
     * Record id passed by the day list. It is sent as "id" in both the detail and the delete
     * request.
     */
    private String mHeartId;
    /**
     * A new dialog is built on every delete tap.
     */
    private DeleteCommitDialog deleteCommitDialog;//删除的dialog


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_heart_record_info;
    }

    @Override
    public void initView() {
        setDefaultStyle("心率记录");
        mNoteId = this.getIntent().getStringExtra("noteId");
        mHeartId = this.getIntent().getStringExtra("heartId");
        tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        handelHealthHeartRecordInfo();

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // Both ids must be non-empty; otherwise the tap does nothing and no dialog opens.
                if (!TextUtils.isEmpty(mNoteId) && !TextUtils.isEmpty(mHeartId))
                    deleteCommitDialog();
                break;
            default:
                break;
        }
    }

    private void deleteCommitDialog() {
        // Passing this as the listener is what routes the confirmation to onClickCommitDelete.
        deleteCommitDialog = new DeleteCommitDialog(this, R.style.mydialog, this);//创建对话框
        deleteCommitDialog.setTitleName("您确定要删除该条记录");
        deleteCommitDialog.show();
    }

    //心率详情
    private void handelHealthHeartRecordInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("userId", Config.uId + "");
        map.put("id", mHeartId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthHeartRecordInfoBean>>post(UrlUtil.handelHealthHeartRecordInfo())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthHeartRecordInfoBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<HealthHeartRecordInfoBean> healthBeanBaseBean, Call call, Response response) {
                        // A missing data object or record only logs; the views keep whatever the
                        // layout set.
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                        } else {
                            if (healthBeanBaseBean.getData().getHeartRate() == null) {
                                LogUtils.e(">>>>>为空");
                            } else {
                                mType = healthBeanBaseBean.getData().getHeartRate().getSource();
                                // Source "1" shows delete and hides the SN line. Source "2" hides
                                // delete and shows the SN with the equipment id. Any other value
                                // leaves both as the layout set them, but still fills in the date,
                                // time and value below.
                                if ("1".equals(mType)) {
                                    tvDelete.setVisibility(View.VISIBLE);
                                    tvSn.setVisibility(View.GONE);
                                    tvType.setText("手动录入");
                                } else if ("2".equals(mType)) {
                                    tvDelete.setVisibility(View.GONE);
                                    tvSn.setVisibility(View.VISIBLE);
                                    tvSn.setText("SN：" + healthBeanBaseBean.getData().getHeartRate().getEquipmentId());
                                    tvType.setText("智柔");
                                }
                                tvDayTime.setText(healthBeanBaseBean.getData().getHeartRate().getDate());
                                tvTime.setText(healthBeanBaseBean.getData().getHeartRate().getTime());
                                // The heart-rate value goes into the view named for temperature.
                                tvTempNum.setText(healthBeanBaseBean.getData().getHeartRate().getHeartRate());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 确认删除
     */
    @Override
    public void onClickCommitDelete(String id) {
        // Runs when the dialog is confirmed; the delete request sends the same noteId and id as
        // the detail request.
        handelDeleteHealthHeartRecordInfo();
    }

    //删除心率记录
    private void handelDeleteHealthHeartRecordInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("userId", Config.uId + "");
        map.put("id", mHeartId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean>post(UrlUtil.handelDeleteHealthHeartRecordInfo())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<BaseBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<BaseBean> healthBeanBaseBean, Call call, Response response) {
                        // Only result 1 counts as success; any other result leaves the screen open
                        // with no message.
                        if (healthBeanBaseBean.getResult() == 1) {
                            EventBus.getDefault().post(new MineHealthEvent());
                            // This is the event the day list subscribes to; it makes that list
                            // refetch page 1 and replace its rows.
                            EventBus.getDefault().post(new HealthDeleteHeartRecordEvent());
                            EventBus.getDefault().post(new HealthHeartRecordEvent());
                            ToastUtil.showToast(HealthHeartRecordInfoActivity.this, "删除成功");
                            // The screen finishes after the events are posted, so it is already
                            // gone when the day list shows its reloaded rows.
                            finish();
                        }
                    }
                });
    }
}
