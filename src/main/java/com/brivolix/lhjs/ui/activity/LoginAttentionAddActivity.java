/*
 * Lets the user pick a disease to follow, either by walking three levels of lists or by searching
 * by name, and hands the choice back through EventBus. initView builds the adapters and the search
 * popup, and initData loads the first level and registers click handlers. Each level's success
 * callback refreshes its list and requests the next level for its entry 0, so one load cascades
 * down to the disease list. Picking a disease from the third list or from the popup posts an
 * AttentionDiseaseEvent with its id and name and closes the activity.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.AttentionFirstBean;
import com.brivolix.lhjs.model.entity.AttentionSearchDiseaseBean;
import com.brivolix.lhjs.model.entity.AttentionSecondBean;
import com.brivolix.lhjs.model.entity.AttentionThirdBean;
import com.brivolix.lhjs.model.event.AttentionDiseaseEvent;
import com.brivolix.lhjs.ui.adapter.LoginAttentionFirstAdapter;
import com.brivolix.lhjs.ui.adapter.LoginAttentionSearchDiseaseAdapter;
import com.brivolix.lhjs.ui.adapter.LoginAttentionSecondAdapter;
import com.brivolix.lhjs.ui.adapter.LoginAttentionThirdAdapter;
import com.brivolix.lhjs.ui.dialog.CustomPopupWindow;
import com.brivolix.lhjs.util.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 添加关注
 */

public class LoginAttentionAddActivity extends BaseActivity {
    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.edt_search)
    EditText edtSearch;
    /**
     * The four lists are the ones passed to the adapter constructors; the request callbacks clear
     * and refill them in place, and click positions index straight into them.
     */
    private LoginAttentionFirstAdapter firstAdapter;
    private List<AttentionFirstBean> firstBeanList;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * mPop and rcSearchDisease are not bound by ButterKnife; initPop creates them from the
     * pop_search layout.
     */
    private CustomPopupWindow mPop;
    @Bind(R.id.rc_depart_disease)
    RecyclerView rcDepartDisease;
    @Bind(R.id.rc_depart_first)
    RecyclerView rcDepartFirst;
    @Bind(R.id.rc_depart_second)
    RecyclerView rcDepartSecond;
    private RecyclerView rcSearchDisease;
    private LoginAttentionSearchDiseaseAdapter searchDiseaseAdapter;
    private List<AttentionSearchDiseaseBean> searchDiseaseBeanList;
    private LoginAttentionSecondAdapter secondAdapter;
    private List<AttentionSecondBean> secondBeanList;
    private LoginAttentionThirdAdapter thirdAdapter;
    private List<AttentionThirdBean> thirdBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_add;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // Drawable alpha runs from 0 to 255, so 51 gives the search bar background 20% opacity (51
        // / 255 = 0.2).
        llSearch.getBackground().setAlpha(51);
        ivBack.setOnClickListener(this);

        firstBeanList = new ArrayList<>();
        firstAdapter = new LoginAttentionFirstAdapter(this, R.layout.item_rv_attention_list, firstBeanList);
        rcDepartFirst.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDepartFirst.setAdapter(firstAdapter);
        // Position 0 is set before any data arrives because getFirstDepartment loads the second
        // level for entry 0, so the marked entry and the shown sublist agree.
        firstAdapter.setPos(0);

        secondBeanList = new ArrayList<>();
        secondAdapter = new LoginAttentionSecondAdapter(this, R.layout.item_rv_attention_list, secondBeanList);
        rcDepartSecond.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDepartSecond.setAdapter(secondAdapter);

        thirdBeanList = new ArrayList<>();
        thirdAdapter = new LoginAttentionThirdAdapter(this, R.layout.item_rv_attention_list, thirdBeanList);
        rcDepartDisease.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDepartDisease.setAdapter(thirdAdapter);
        // initPop has to run before handelSearch, since search results are written into the
        // popup's list and adapter, which initPop creates.
        initPop();
        handelSearch();
    }

    private void initPop() {
        // The popup spans the full width and wraps its content height. Its RecyclerView is looked
        // up inside the popup's own view because it is not part of the activity layout.
        mPop = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_search)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundAlpha(0.7f)
                .build();

        rcSearchDisease = (RecyclerView) mPop.getItemView(R.id.rc_search_disease);
        searchDiseaseBeanList = new ArrayList<>();
        searchDiseaseAdapter = new LoginAttentionSearchDiseaseAdapter(this, R.layout.item_rv_attention_search_list, searchDiseaseBeanList);
        rcSearchDisease.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcSearchDisease.setAdapter(searchDiseaseAdapter);

        searchDiseaseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A search result goes back the same way as a third-level disease: its id and name
                // are posted as an event, then the screen closes.
                EventBus.getDefault().post(new AttentionDiseaseEvent(searchDiseaseBeanList.get(position).getId(), searchDiseaseBeanList.get(position).getName()));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void initData() {
        getFirstDepartment();
        firstAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selecting a first-level entry moves the marked position, resets the second level
                // to position 0 and reloads it. That load's callback then fetches diseases for the
                // new second-level entry 0, so both lower lists follow the choice.
                firstAdapter.setPos(position);
                firstAdapter.notifyDataSetChanged();
                secondAdapter.setPos(0);
                getSecondDepartment(firstBeanList.get(position).getFirstDepartMent());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        secondAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A second-level click reloads only the disease list; the first level stays as it
                // is.
                secondAdapter.setPos(position);
                secondAdapter.notifyDataSetChanged();
                getThirdDisease(secondBeanList.get(position).getSecodnDepartMent());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        thirdAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The chosen disease leaves through EventBus, not as an activity result, and the
                // screen then closes.
                EventBus.getDefault().post(new AttentionDiseaseEvent(thirdBeanList.get(position).getId(), thirdBeanList.get(position).getName()));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    public void getFirstDepartment() {
        // The request body is the JSON object {"firstDepartment": ""}, built from this one-entry
        // map.
        HashMap<String, String> map = new HashMap<>();
        map.put("firstDepartment", "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<AttentionFirstBean>>>post(UrlUtil.getFirstDepartment())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<AttentionFirstBean>>>(this, false) {


                    @Override
                    public void onSuccess(BaseBean<List<AttentionFirstBean>> baseBean, Call call, Response response) {
                        // Null data leaves every list untouched. An empty list clears the first
                        // level but keeps the old second-level and disease lists, because the
                        // cascade only runs when there is an entry 0.
                        if (baseBean.getData() != null) {
                            firstBeanList.clear();
                            firstBeanList.addAll(baseBean.getData());
                            firstAdapter.notifyDataSetChanged();

                            // The second level is reset to position 0 here because the request
                            // below loads it for first-level entry 0.
                            secondAdapter.setPos(0);
                            if (!baseBean.getData().isEmpty()) {
                                getSecondDepartment(baseBean.getData().get(0).getFirstDepartMent());
                            }
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Posts {"firstDepartMent": value}, replaces the second-level list with the response, then
     * cascades to getThirdDisease for its entry 0. Both callers set the second adapter's position
     * before calling.
     */
    public void getSecondDepartment(String firstDepartMent) {
        HashMap<String, String> map = new HashMap<>();
        map.put("firstDepartMent", firstDepartMent);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<AttentionSecondBean>>>post(UrlUtil.getSecondDepartment())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<AttentionSecondBean>>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<List<AttentionSecondBean>> baseBean, Call call, Response response) {
                        // As at the first level, null data changes nothing, and an empty list
                        // clears this level without touching the disease list.
                        if (baseBean.getData() != null) {
                            secondBeanList.clear();
                            secondBeanList.addAll(baseBean.getData());
                            secondAdapter.notifyDataSetChanged();
                            if (!baseBean.getData().isEmpty()) {
                                getThirdDisease(baseBean.getData().get(0).getSecodnDepartMent());
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    public void handelSearch() {
        // textChanges emits the current text on subscription and after each edit. debounce passes
        // a value only after one quiet second, so typing a, ab, abc quickly yields just abc.
        // skip(1) acts on the debounced output, dropping the first value that survives the pause,
        // normally the initial text. debounce emits on the computation scheduler, so observeOn
        // brings delivery back to the main thread.
        RxTextView.textChanges(edtSearch)
                .debounce(1, TimeUnit.SECONDS)// 1秒防抖
                .skip(1)//跳过 第一次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Empty text, for example after the field is cleared, sends no request and
                        // leaves the popup as it was.
                        if (!charSequence.toString().equals(""))
                            getSearch(charSequence.toString());
                    }

                    // An error ends the stream, so no further searches are sent after it.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts {"secodnDepartMent": value} and replaces the disease list with the response. This is
     * the last level, so nothing further is requested.
     */
    public void getThirdDisease(String secodnDepartMent) {
        HashMap<String, String> map = new HashMap<>();
        map.put("secodnDepartMent", secodnDepartMent);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<AttentionThirdBean>>>post(UrlUtil.getDiseaseName())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<AttentionThirdBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<AttentionThirdBean>> baseBean, Call call, Response response) {
                        // Null data keeps the previous diseases on screen; an empty list clears
                        // them.
                        if (baseBean.getData() != null) {
                            thirdBeanList.clear();
                            thirdBeanList.addAll(baseBean.getData());
                            thirdAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Posts {"name": name} and shows the matches in the popup anchored under the search field.
     */
    public void getSearch(String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<List<AttentionSearchDiseaseBean>>>post(UrlUtil.getSearch())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<AttentionSearchDiseaseBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<AttentionSearchDiseaseBean>> baseBean, Call call, Response response) {
                        // The keyboard is hidden on every successful response, even when data is
                        // null.
                        hintKeyboard();
                        if (baseBean.getData() != null) {
                            searchDiseaseBeanList.clear();
                            // Matches whose secodnDepartMent is null or empty are dropped. For
                            // example, three results where one has "" leave two rows.
                            for (AttentionSearchDiseaseBean disease : baseBean.getData()) {
                                if (!TextUtils.isEmpty(disease.getSecodnDepartMent())) {
                                    searchDiseaseBeanList.add(disease);
                                }
                            }
                            searchDiseaseAdapter.notifyDataSetChanged();
                            // The popup opens at zero offset directly below edtSearch, even when
                            // filtering left no rows.
                            mPop.showAsDropDown(edtSearch, 0, 0);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    /**
     * Hides the soft keyboard for the focused view. The checks skip the call when nothing has
     * focus or the view has no window token, which happens when it is not attached.
     * HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
     */
    private void hintKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Only iv_back is handled, and it closes the screen; any other id falls through the switch
     * with no effect.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bang must be bound before Util.setStatusBar receives it, so the bind comes first.
        ButterKnife.bind(this);
        Util.setStatusBar(this, this, bang, false);
    }

}
