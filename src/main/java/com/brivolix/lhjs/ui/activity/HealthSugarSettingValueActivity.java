/*
 * Edits one blood sugar limit of a record, chosen by the "type" extra. initView reads the type,
 * the current value and the record id from the intent and sets the title by type. initData then
 * fetches the descriptive texts for that type into three labels. Tapping the change label opens
 * SugarPickerDialog preset from the current value, and its commit reaches onClickCommit, which
 * sends the new value. On success the screen posts RefreshSugarValueEvent so the settings screen
 * queries again, then shows a toast and closes.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthSugarValueDetailBean;
import com.brivolix.lhjs.model.event.RefreshSugarValueEvent;
import com.brivolix.lhjs.ui.dialog.SugarPickerDialog;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 类描述：血糖设置值<br>
 */

public class HealthSugarSettingValueActivity extends BaseActivity implements SugarPickerDialog.onClickCommitListener {
    @Bind(R.id.tv_sugar_range)
    TextView tvSugarRange;
    @Bind(R.id.tv_sugar_change)
    TextView tvSugarChange;
    @Bind(R.id.tv_sugar_value)
    TextView tvSugarValue;
    @Bind(R.id.tv_sugar_point)
    TextView tvSugarPoint;
    @Bind(R.id.tv_sugar_definition)
    TextView tvSugarDefinition;

    /**
     * A new dialog is built on every tap, with this activity as its commit listener.
     */
    private SugarPickerDialog sugarPickerDialog;
    /**
     * One of "val1", "val2" or "val3", taken from the "type" extra. initView and
     * handelChangeSugarValue call equals on it, so the extra must be present.
     */
    private String typeStr;
    /**
     * Set only when the "noteId" extra is non-empty; otherwise it is still null when the change
     * request is built.
     */
    private String mNoteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_sugar_setting_value;
    }

    @Override
    public void initView() {
        // An empty title is set first and replaced below according to the type; a type other than
        // the three keys keeps it empty.
        setDefaultStyle("");
        tvSugarChange.setOnClickListener(this);

        typeStr = getIntent().getStringExtra("type");
        // The label keeps its layout text when no value was passed.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("value"))) {
            tvSugarValue.setText(getIntent().getStringExtra("value") + "mmol/L");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            mNoteId = getIntent().getStringExtra("noteId");
        }
        if (typeStr.equals("val1")) {
            setDefaultStyle("空腹血糖高限");
        } else if (typeStr.equals("val2")) {
            setDefaultStyle("餐后血糖高限");
        } else if (typeStr.equals("val3")) {
            setDefaultStyle("血糖低限");
        }
    }

    @Override
    public void initData() {
        // The detail query depends on the type only, not on the record.
        handelSugarValue(typeStr);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sugar_change:
                sugarPickerDialog = new SugarPickerDialog(this, R.style.mydialog, this);
                // The value is split on the assumption of exactly one decimal digit. For "7.5",
                // the first part drops the last two characters to give "7", and the second takes
                // the last character, "5". Without a value (the setting screen's query has not
                // answered) the wheels start at their first entries, 0.0.
                String value = getIntent().getStringExtra("value");
                if (TextUtils.isEmpty(value)) {
                    value = "0.0";
                }
                sugarPickerDialog.setFirstValue(value.substring(0, value.length() - 2));
                sugarPickerDialog.setTwoValue(value.substring(value.length() - 1, value.length()));
                sugarPickerDialog.show();
                break;
        }
    }

    /**
     * 血糖定义详情
     */
    private void handelSugarValue(String type) {
        // Sends {"type": type}. Only onSuccess touches the screen, filling the range, point and
        // definition labels from the reply's title, message and content.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthSugarValueDetailBean>>post(UrlUtil.handelSugarValueDetail())
                .upJson(js)
                .tag(HealthHospitalAddRecordActivity.class)
                .execute(new HttpCallBack<BaseBean<HealthSugarValueDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthSugarValueDetailBean> baseBean, Call call, Response response) {
                        tvSugarRange.setText(baseBean.getData().getTitle());
                        tvSugarPoint.setText(baseBean.getData().getSugarMsg());
                        tvSugarDefinition.setText(baseBean.getData().getContent());
                    }
                });
    }

    /**
     * Called by the picker dialog with the chosen value, which is sent on unchanged.
     */
    @Override
    public void onClickCommit(String value) {
        handelChangeSugarValue(value);
    }

    /**
     * 血糖值修改：
     */
    private void handelChangeSugarValue(String val) {
        // The body holds only the field named by the type plus the record id: type "val2" with
        // value "8.5" gives {"val2": "8.5", "noteId": id}. A type matching none of the keys sends
        // the record id alone.
        HashMap<String, String> map = new HashMap<>();
        if (typeStr.equals("val1")) {
            map.put("val1", val);
        } else if (typeStr.equals("val2")) {
            map.put("val2", val);
        } else if (typeStr.equals("val3")) {
            map.put("val3", val);
        }
        map.put("noteId", mNoteId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthSugarValueDetailBean>>post(UrlUtil.handelSugarValueChange())
                .upJson(js)
                .tag(HealthHospitalAddRecordActivity.class)
                .execute(new HttpCallBack<BaseBean<HealthSugarValueDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthSugarValueDetailBean> baseBean, Call call, Response response) {
                        // The event is posted before finish, so the settings screen, still
                        // registered, re-queries and shows the new value once this screen closes.
                        // The toast is shown while this activity still exists.
                        EventBus.getDefault().post(new RefreshSugarValueEvent());
                        ToastUtil.showToast(HealthSugarSettingValueActivity.this, "修改成功");
                        HealthSugarSettingValueActivity.this.finish();
                    }
                });
    }


}
