/*
 * Shows the three blood sugar limits stored for one record and opens an editor for each. initData
 * takes the record id from the "noteId" extra and posts it to the sugar value query. The reply
 * fills the three labels with the unit appended and keeps the raw values. Tapping a row starts
 * HealthSugarSettingValueActivity with a type key, the kept value and the record id. After saving,
 * that screen posts RefreshSugarValueEvent, which arrives here through EventBus (registered in
 * onCreate, unregistered in onDestroy) and triggers the same query again.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.brivolix.lhjs.model.entity.HealthSugarValueSettingBean;
import com.brivolix.lhjs.model.event.RefreshSugarValueEvent;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 类描述：血糖设置页面<br>
 */
public class HealthSugarSettingActivity extends BaseActivity {


    /**
     * Filled by the ViewBinder's bind and set to null by its unbind. Each TextView shows one value
     * with "mmol/L" appended, and the RelativeLayout around it is the row that is tapped.
     */
    @Bind(R.id.tv_no_food_sugar)
    TextView tvNoFoodSugar;
    @Bind(R.id.rl_no_food_sugar)
    RelativeLayout rlNoFoodSugar;
    @Bind(R.id.tv_eat_food_later_sugar)
    TextView tvEatFoodLaterSugar;
    @Bind(R.id.rl_eat_food_later_sugar)
    RelativeLayout rlEatFoodLaterSugar;
    @Bind(R.id.tv_sugar_down)
    TextView tvSugarDown;
    @Bind(R.id.rl_sugar_down)
    RelativeLayout rlSugarDown;

    /**
     * Last queried values without the unit, passed to the editor as its "value" extra. They stay
     * null until a query succeeds; the editor then leaves its value label as it is and starts its
     * picker at 0.0.
     */
    private String value1;
    private String value2;
    private String value3;
    private String mNoteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_sugar_setting;
    }

    @Override
    public void initView() {
        setDefaultStyle("血糖设置");
        rlNoFoodSugar.setOnClickListener(this);
        rlEatFoodLaterSugar.setOnClickListener(this);
        rlSugarDown.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without a record id no query is sent, so the labels keep their layout text and the three
        // values stay null.
        mNoteId = getIntent().getStringExtra("noteId");
        if (mNoteId != null) {
            handelSugarValue();
        }
    }

    /**
     * The event carries no data; any event triggers a new query with the current record id,
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshSugarValueEvent sugarValueEvent) {
        handelSugarValue();
    }

    /**
     * The three branches differ only in the type key ("val1", "val2" or "val3") and the value
     * passed. The editor uses the key for its title, its detail query and the field it changes.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_no_food_sugar:
                Intent intent1 = new Intent(this, HealthSugarSettingValueActivity.class);
                intent1.putExtra("type", "val1");
                intent1.putExtra("value", value1);
                intent1.putExtra("noteId", mNoteId);
                startActivity(intent1);
                break;
            case R.id.rl_eat_food_later_sugar:
                Intent intent2 = new Intent(this, HealthSugarSettingValueActivity.class);
                intent2.putExtra("type", "val2");
                intent2.putExtra("value", value2);
                intent2.putExtra("noteId", mNoteId);
                startActivity(intent2);
                break;
            case R.id.rl_sugar_down:
                Intent intent3 = new Intent(this, HealthSugarSettingValueActivity.class);
                intent3.putExtra("type", "val3");
                intent3.putExtra("value", value3);
                intent3.putExtra("noteId", mNoteId);
                startActivity(intent3);
                break;
        }
    }

    /**
     * 血糖值设置查询：
     */
    private void handelSugarValue() {
        // The body is the JSON object {"noteId": id}. In the reply, a first value of 7.5 becomes
        // the label "7.5mmol/L" and value1 "7.5"; appending "" turns each returned value into its
        // string form.
        HashMap<String, String> map = new HashMap<>();
        map.put("noteId", mNoteId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<HealthSugarValueSettingBean>>post(UrlUtil.handelSugarValueFind())
                .upJson(js)
                .tag(HealthSugarSettingActivity.class)
                .execute(new HttpCallBack<BaseBean<HealthSugarValueSettingBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<HealthSugarValueSettingBean> baseBean, Call call, Response response) {
                        tvNoFoodSugar.setText(baseBean.getData().getVal1() + "mmol/L");
                        tvEatFoodLaterSugar.setText(baseBean.getData().getVal2() + "mmol/L");
                        tvSugarDown.setText(baseBean.getData().getVal3() + "mmol/L");

                        value1 = baseBean.getData().getVal1() + "";
                        value2 = baseBean.getData().getVal2() + "";
                        value3 = baseBean.getData().getVal3() + "";
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
