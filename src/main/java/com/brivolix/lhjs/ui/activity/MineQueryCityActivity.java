/*
 * City picker that downloads the city list, keys each city by the first letter of its pinyin
 * spelling, and shows the sorted entries in a sticky-header list with a letter sidebar. initData
 * starts the download and wires the search box, list clicks and sidebar. The download callback
 * builds the displayed list and an unfiltered copy, and only then enables the sidebar and
 * filtering. Picking a city returns its name and id as the activity result.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.City;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.pinyin.CharacterParser;
import com.brivolix.lhjs.util.pinyin.PinyinComparator;
import com.brivolix.lhjs.util.pinyin.SideBar;
import com.brivolix.lhjs.util.pinyin.StortAdapter;
import com.brivolix.lhjs.util.pinyin.StortBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MineQueryCityActivity extends BaseActivity {

    @Bind(R.id.et_query)
    EditText etQuery;                                     //查询城市
    @Bind(R.id.lv_city)
    StickyListHeadersListView lvCity;                         //城市拼音listview
    @Bind(R.id.tv_city)
    TextView tvCity;                                         //当前城市
    @Bind(R.id.tv_dialog)
    TextView tvDialog;                                       //提示框
    @Bind(R.id.sidebar)
    SideBar sidebar;                                         //右侧字母索引栏

    /**
     * The list the adapter shows; filtering clears and refills it in place, so click positions
     * index straight into it.
     */
    private List<StortBean> stortBeanList;                    //拼音城市排序list
    private List<City> cityList;                               //城市列表
    private CharacterParser characterParser;                   //汉字转拼音
    /**
     * Full copy of the entries taken before sorting; stays null until the download succeeds, which
     * fillByName treats as its not-loaded signal.
     */
    private List<StortBean> listNowCity;
    private PinyinComparator pinyin;
    private StortAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_querycity;
    }

    @Override
    public void initView() {
        setDefaultStyle("选择地区");
        // Disabled until the city data arrives, since its letter handler scans stortBeanList,
        // which does not exist before then.
        sidebar.setEnabled(false);
        tvCity.setText("当前定位：" + Config.city);
        lvCity.setDivider(null);
        sidebar.setTxt(tvDialog);

    }

    @Override
    public void initData() {
        cityList = new ArrayList<>();
        getCity();

        /**
         * 根据输入框内容进行查询
         */
        etQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deletions that empty the box, which bring back the
                // full list.
                fillByName(s+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(MineQueryCityActivity.this, MineRegisterActivity.class);
                // position indexes stortBeanList, the same list the current adapter was built on.
                intent.putExtra("city",stortBeanList.get(position).getName());
                intent.putExtra("cityId",stortBeanList.get(position).getCityId()+"");
                // Returns the chosen city's name and its id as a string under result code 100001,
                // then closes the picker.
                setResult(100001,intent);
                finish();
            }
        });

        /**
         *  字母跳转接口
         */
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void down() {

            }

            @Override
            public void up() {

            }

            @Override
            public void onTouchingLetterChanged(String s) {
                // Scans from the top and jumps to the first entry whose sort letter equals the
                // touched one; if none matches, the list does not move.
                for (int i = 0; i < stortBeanList.size(); i++) {
                    if (s.equals(stortBeanList.get(i).getSortLetters())) {
                        lvCity.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {

    }


    /**
     * 获取城市列表
     */
    private void getCity() {
        OkGo.get(UrlUtil.getCityQuery())
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<City>>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<List<City>> listBaseBean, Call call, Response response) {
                        if (listBaseBean.getData() != null) {
                            cityList = listBaseBean.getData();
                            // The parser is set before fillData, which needs it for spellings, and
                            // before listNowCity is assigned, so fillByName never runs without it.
                            characterParser = CharacterParser.getInstance();
                            fillData(cityList);

                            listNowCity = new ArrayList<>();
                            // The copy is taken before sorting and is never sorted itself, which
                            // is why fillByName sorts its result each time.
                            listNowCity.addAll(stortBeanList);

                            pinyin = new PinyinComparator();
                            Collections.sort(stortBeanList, pinyin);
                            adapter = new StortAdapter(MineQueryCityActivity.this, stortBeanList);
                            lvCity.setAdapter(adapter);

                            sidebar.setEnabled(true);
                        }
                    }
                });

    }


    /*为listview填充数据*/
    private void fillData(List<City> data) {
        stortBeanList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            StortBean stortBean_City = new StortBean();
            stortBean_City.setName(data.get(i).getName());

            //取汉字的首字母
            String sortString = characterParser.getSelling(
                    data.get(i).getName()).substring(0, 1).toUpperCase();

            //判断首字字符是否为字母
            if (sortString.matches("[A-Z]")) {
                //设置时讲字母转换为大写
                stortBean_City.setSortLetters(sortString.toUpperCase());
                // For example, if the spelling is "shanghai", sortString is "S", the sort letter
                // is "S" and the position is the char 'S'; a spelling starting with a digit or
                // symbol takes the "#" branch with position 1.
                char c = sortString.charAt(0);
                stortBean_City.setPostion(c);
            } else {
                //如果不是字母就设为“#”
                stortBean_City.setSortLetters("#");
                stortBean_City.setPostion(1);
            }
            stortBean_City.setCityId(data.get(i).getId());
            stortBeanList.add(stortBean_City);
        }
    }

    /*按城市名或拼音前缀过滤列表*/
    private void fillByName(String msg) {
        //城市列表尚未加载
        if (listNowCity == null) {
            return;
        }
        // An empty query puts every loaded entry back.
        if (TextUtils.isEmpty(msg) || msg.equals("")) {
            stortBeanList.clear();
            stortBeanList.addAll(listNowCity);
        } else {
            stortBeanList.clear();
            for (StortBean contact : listNowCity) {
                String nickName = contact.getName();

                // A city matches if the typed text occurs anywhere in its name or begins its
                // pinyin spelling; both checks are case-sensitive, so the text must match the
                // spelling's case exactly.
                if (nickName.indexOf(msg.toString()) != -1 || characterParser.getSelling(nickName).startsWith(msg.toString())) {
                    stortBeanList.add(contact);
                }
            }
        }

        Log.i("123", ">>>>>>>>>>size:" + stortBeanList.size());
        // The filtered list is sorted again and a new adapter is set on each keystroke.
        Collections.sort(stortBeanList, pinyin);
        adapter = new StortAdapter(MineQueryCityActivity.this, stortBeanList);
        lvCity.setAdapter(adapter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
