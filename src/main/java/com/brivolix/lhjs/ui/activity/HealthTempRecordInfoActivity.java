/*
 * Shows one temperature record, fetched by the note id and record id from the starting Intent, and
 * lets the user delete it. initView reads both ids and loads the record when both are present. The
 * load callback fills the text views and uses the record's source to choose the type label, the SN
 * line and whether the delete button is visible. Tapping delete opens DeleteCommitDialog, whose
 * confirm callback sends the delete request. On a result of 1, three EventBus events are posted so
 * other screens, including the day list, reload, and then this screen closes.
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
import com.brivolix.lhjs.model.entity.HealthTempRecordInfoBean;
import com.brivolix.lhjs.model.event.HealthDeleteTempRecordEvent;
import com.brivolix.lhjs.model.event.HealthTempRecordEvent;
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

public class HealthTempRecordInfoActivity extends BaseActivity implements DeleteCommitDialog.onClickCommitDeleteListener {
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
     * Created anew each time delete is tapped, with this activity as its confirm listener.
     */
    private DeleteCommitDialog deleteCommitDialog;
    private String mNoteId = null;
    private String mTimeId = null;
    /**
     * Source of the loaded record. A value of "1" shows the delete button and hides the SN line;
     * "2" shows the SN and hides delete.
     */
    private String mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_temp_record_info;
    }

    @Override
    public void initView() {
        setDefaultStyle("体温记录");
        mNoteId = getIntent().getStringExtra("noteId");
        mTimeId = getIntent().getStringExtra("timeId");
        tvDelete.setOnClickListener(this);
        // Without both ids no request is made, and the views keep their layout defaults.
        if (!TextUtils.isEmpty(mNoteId) && !TextUtils.isEmpty(mTimeId)) {
            handelHealthTempRecordInfo();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // Uses the same guard as initView: without both ids the dialog never opens, so no
                // delete can be sent.
                if (!TextUtils.isEmpty(mNoteId) && !TextUtils.isEmpty(mTimeId)) {
                    deleteCommitDialog();
                }
                break;
            default:
                break;
        }
    }

    private void deleteCommitDialog() {
        deleteCommitDialog = new DeleteCommitDialog(this, R.style.mydialog, this);
        deleteCommitDialog.setTitleName("您确定要删除该条记录");
        deleteCommitDialog.show();
    }

    @Override
    public void onClickCommitDelete(String id) {
        handelDeleteHealthTempRecordInfo();
    }

    /**
     * Sends the note id, the user id and the record id as JSON, tagged with this activity.
     */
    private void handelDeleteHealthTempRecordInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("userId", "" + Config.uId);
        map.put("id", mTimeId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<BaseBean>>post(UrlUtil.handelDeleteHealthTempRecordInfo())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<BaseBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<BaseBean> healthBeanBaseBean, Call call, Response response) {
                        // Only a result of 1 counts as success. Any other result leaves the screen
                        // open and shows no message here.
                        if (healthBeanBaseBean.getResult() == 1) {
                            // All three events are posted before finish().
                            // HealthDeleteTempRecordEvent makes the day list reload from page 1.
                            EventBus.getDefault().post(new MineHealthEvent());
                            EventBus.getDefault().post(new HealthTempRecordEvent());
                            EventBus.getDefault().post(new HealthDeleteTempRecordEvent());
                            ToastUtil.showToast(HealthTempRecordInfoActivity.this, "删除成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Fetches the single record with the same three keys the delete request uses.
     */
    private void handelHealthTempRecordInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        map.put("userId", "" + Config.uId);
        map.put("id", mTimeId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthTempRecordInfoBean>>post(UrlUtil.handelHealthTempRecordInfo())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthTempRecordInfoBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthTempRecordInfoBean> healthBeanBaseBean, Call call, Response response) {
                        // A missing data object or a missing temperature object only logs, and the
                        // views stay unchanged.
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                        } else if (healthBeanBaseBean.getData().getTemperature() == null) {
                            LogUtils.e(">>>>>为空");
                        } else {
                            mType = healthBeanBaseBean.getData().getTemperature().getSource();
                            // A source other than "1" or "2" changes neither the delete button,
                            // the SN line nor the type label. The date, time and value below are
                            // still set.
                            if ("1".equals(mType)) {
                                tvDelete.setVisibility(View.VISIBLE);
                                tvSn.setVisibility(View.GONE);
                                tvType.setText("手动录入");
                            } else if ("2".equals(mType)) {
                                tvDelete.setVisibility(View.GONE);
                                tvSn.setVisibility(View.VISIBLE);
                                tvSn.setText("SN：" + healthBeanBaseBean.getData().getTemperature().getEquipmentId());
                                tvType.setText("智柔");
                            }
                            tvDayTime.setText(healthBeanBaseBean.getData().getTemperature().getDate());
                            tvTime.setText(healthBeanBaseBean.getData().getTemperature().getTime());
                            tvTempNum.setText(healthBeanBaseBean.getData().getTemperature().getTemperature());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
