/*
 * Shows a doctor's photo, name, hospital and title taken from the launching intent, lets the user
 * pick a star score and toggle review tags, and posts the review for an order. The star bar
 * reports changes through onStarChange, which stores the whole-number score in level. It shows the
 * good-tag panel above one star and the bad-tag panel at one star or below. Tag clicks only flip
 * each tag's selected state. The commit click in onViewClick reads the typed text and the selected
 * tags of the panel that matches level into evaluate. handelCommit then sends orderNo, level and
 * evaluate, and closes the screen on success.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.ui.wight.StarBar;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 *   功能描述: 专家评价
 */
public class ExpertsEvaluationActivity extends BaseActivity implements StarBar.OnStarChangeListener {
    @Bind(R.id.img_doctor_picture)
    CircleImageView imgDoctorPicture;
    @Bind(R.id.starBar)
    StarBar starBar;
    @Bind(R.id.tv_bad_1)
    TextView tvBad1;
    @Bind(R.id.tv_bad_2)
    TextView tvBad2;
    @Bind(R.id.tv_bad_3)
    TextView tvBad3;
    @Bind(R.id.tv_bad_4)
    TextView tvBad4;
    @Bind(R.id.rl_bad_evaluation)
    RelativeLayout rlBadEvaluation;
    @Bind(R.id.tv_good_1)
    TextView tvGood1;
    @Bind(R.id.tv_good_2)
    TextView tvGood2;
    @Bind(R.id.tv_good_3)
    TextView tvGood3;
    @Bind(R.id.tv_good_4)
    TextView tvGood4;
    @Bind(R.id.rl_good_evaluation)
    RelativeLayout rlGoodEvaluation;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_position)
    TextView tvDoctorPosition;
    @Bind(R.id.tv_depart_name)
    TextView tvDepartName;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.et_evaluation)
    EditText etEvaluation;

    /**
     * Score from the star bar, truncated to an int in onStarChange. It starts at 5 and decides
     * both which panel is shown and which tag set is read at commit, with values above 1 counting
     * as good.
     */
    private int level = 5; //评分
    /**
     * Review text built by the commit branch of onViewClick and read by handelCommit. It is reset
     * to null at the start of each commit, so text from an earlier attempt is not carried into the
     * next.
     */
    String evaluate;


    @Override
    public int getLayoutId() {

        return R.layout.activity_experts_evaluation;
    }

    @Override
    public void initView() {
        setDefaultStyle("评价");
        starBar.setOnStarChangeListener(this);
        starBar.setIntegerMark(true);//设置是否只显示整数
        starBar.setStarMark(level);//设置默认值为5


        // The commit button and all eight tags use this activity as their click listener, and
        // onViewClick handles each by view id; a view added here needs a case there.
        tvGood1.setOnClickListener(this);
        tvGood2.setOnClickListener(this);
        tvGood3.setOnClickListener(this);
        tvGood4.setOnClickListener(this);
        tvBad1.setOnClickListener(this);
        tvBad2.setOnClickListener(this);
        tvBad3.setOnClickListener(this);
        tvBad4.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        // The default doctor head image is shown both while the photo loads and when loading
        // fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_default_doctor_head).error(R.mipmap.ic_default_doctor_head);

        // The icon string from the intent passes through Util.obsAddMac before Glide loads it into
        // the round image view.
        Glide.with(this).load(Util.obsAddMac(getIntent().getStringExtra("doctorIcon"))).apply(options).into(imgDoctorPicture);
        tvDoctorName.setText(getIntent().getStringExtra("doctorName"));
        tvHospitalName.setText(getIntent().getStringExtra("hospital"));
        tvDoctorPosition.setText(getIntent().getStringExtra("position"));
        tvDepartName.setText(getIntent().getStringExtra(""));

    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Builds evaluate from the trimmed typed text, then the text of each selected tag in
            // order 1 to 4, joined with commas. For example, typed "A" with tags 2 and 4 selected
            // gives "A,t2,t4", and no typed text with only tag 3 gives just that tag's text. A
            // score above 1 reads the good tags and any other score reads the bad ones, so tags
            // picked in the hidden panel are ignored.
            case R.id.tv_commit:
                evaluate = null;
                if (level > 1) {
                    if (!TextUtils.isEmpty(etEvaluation.getText().toString().trim())) {
                        evaluate = etEvaluation.getText().toString().trim();
                    }
                    if (tvGood1.isSelected()) {
                        // The empty check decides whether a comma is needed, so no comma is added
                        // before the first piece.
                        if (!TextUtils.isEmpty(evaluate)) {
                            evaluate += "," + tvGood1.getText().toString().trim();
                        } else {
                            evaluate = tvGood1.getText().toString().trim();
                        }
                    }
                    if (tvGood2.isSelected()) {
                        if (!TextUtils.isEmpty(evaluate)) {
                            evaluate += "," + tvGood2.getText().toString().trim();
                        } else {
                            evaluate = tvGood2.getText().toString().trim();
                        }
                    }
                    if (tvGood3.isSelected()) {
                        if (!TextUtils.isEmpty(evaluate)) {
                            evaluate += "," + tvGood3.getText().toString().trim();
                        } else {
                            evaluate = tvGood3.getText().toString().trim();

                        }
                    }
                    if (tvGood4.isSelected()) {
                        if (!TextUtils.isEmpty(evaluate)) {
                            evaluate += "," + tvGood4.getText().toString().trim();
                        } else {
                            evaluate = tvGood4.getText().toString().trim();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(etEvaluation.getText().toString().trim())) {
                        evaluate = etEvaluation.getText().toString().trim();
                    }
                    if (tvBad1.isSelected()) {
                        if (!TextUtils.isEmpty(evaluate)) {
                            evaluate += "," + tvBad1.getText().toString().trim();
                        } else {
                            evaluate = tvBad1.getText().toString().trim();
                        }
                    }
                    if (tvBad2.isSelected()) {
                        if (!TextUtils.isEmpty(evaluate)) {
                            evaluate += "," + tvBad2.getText().toString().trim();
                        } else {
                            evaluate = tvBad2.getText().toString().trim();
                        }
                    }
                    if (tvBad3.isSelected()) {
                        if (!TextUtils.isEmpty(evaluate)) {
                            evaluate += "," + tvBad3.getText().toString().trim();
                        } else {
                            evaluate = tvBad3.getText().toString().trim();

                        }
                    }
                    if (tvBad4.isSelected()) {
                        if (!TextUtils.isEmpty(evaluate)) {
                            evaluate += "," + tvBad4.getText().toString().trim();
                        } else {
                            evaluate = tvBad4.getText().toString().trim();
                        }
                    }
                }
                // A review with blank text and no selected tag is not sent; instead a toast asks
                // the user to write or choose an evaluation.
                if (!TextUtils.isEmpty(evaluate)) {
                    handelCommit();
                } else {
                    ToastUtil.showToast(this, "请填写评价或者选择评价");
                }
                break;
            // Each tag case only flips the view's selected state. Commit reads that state, and it
            // is kept across star changes.
            case R.id.tv_bad_1:
                if (tvBad1.isSelected()) {
                    tvBad1.setSelected(false);
                } else {
                    tvBad1.setSelected(true);
                }
                break;
            case R.id.tv_bad_2:
                if (tvBad2.isSelected()) {
                    tvBad2.setSelected(false);
                } else {
                    tvBad2.setSelected(true);
                }
                break;
            case R.id.tv_bad_3:
                if (tvBad3.isSelected()) {
                    tvBad3.setSelected(false);
                } else {
                    tvBad3.setSelected(true);
                }
                break;
            case R.id.tv_bad_4:
                if (tvBad4.isSelected()) {
                    tvBad4.setSelected(false);
                } else {
                    tvBad4.setSelected(true);
                }
                break;
            case R.id.tv_good_1:

                if (tvGood1.isSelected()) {
                    tvGood1.setSelected(false);
                } else {
                    tvGood1.setSelected(true);
                }
                break;
            case R.id.tv_good_2:
                if (tvGood2.isSelected()) {
                    tvGood2.setSelected(false);
                } else {
                    tvGood2.setSelected(true);
                }
                break;
            case R.id.tv_good_3:
                if (tvGood3.isSelected()) {
                    tvGood3.setSelected(false);
                } else {
                    tvGood3.setSelected(true);
                }
                break;
            case R.id.tv_good_4:

                if (tvGood4.isSelected()) {
                    tvGood4.setSelected(false);
                } else {
                    tvGood4.setSelected(true);
                }
                break;
        }
    }

    /**
     * Posts orderNo from the intent, the score as a decimal string and the joined review as a JSON
     * body, with the request tagged with this activity. Only success is overridden here: it thanks
     * the user and finishes the activity. No failure handling is given in this class.
     */
    private void handelCommit() {
        HashMap<String, String> map = new HashMap<>();

        map.put("orderNo", getIntent().getStringExtra("orderNo"));
        // The score goes out as text, for example 4 becomes "4".
        map.put("satisfaction", level + "");
        map.put("evaluate", evaluate);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<BaseBean>>post(UrlUtil.getExpertsorderComplete())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<BaseBean>>(this) {

                    @Override
                    public void onSuccess(BaseBean<BaseBean> listBaseBean, Call call, Response response) {
                        ToastUtil.showToast(ExpertsEvaluationActivity.this, "感谢你的评价");
                        finish();

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The mark is cast to int, so a fractional mark such as 1.5 becomes 1 and shows the bad panel,
     * while 2.0 becomes 2 and shows the good one.
     */
    @Override
    public void onStarChange(float mark) {
        level = (int) mark;
        if (level > 1) {
            rlGoodEvaluation.setVisibility(View.VISIBLE);
            rlBadEvaluation.setVisibility(View.GONE);
        } else {
            rlGoodEvaluation.setVisibility(View.GONE);
            rlBadEvaluation.setVisibility(View.VISIBLE);
        }
    }
}
