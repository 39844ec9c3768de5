/*
 * Builds the guide pages in code, one centred TextView for each entry of guideTexts, and shows
 * them in a pager with a cube transition. A page listener shows the login button only on the last
 * page. Both buttons leave the guide and finish it, so Back can't return to it.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.utils.guide.CubeOutTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: shown on the first launch. A few pages; the last one offers the login (className
 * "GuideName", after which the login opens MainActivity), and "跳过" goes straight to MainActivity.
 */
public class GuideActivity extends BaseActivity {
    @Bind(R.id.vp_guide)
    ViewPager vpGuide;
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    @Bind(R.id.tv_start)
    TextView tvStart;

    /**
     * guideTexts and guideColors are read by the same index, so they must keep the same length;
     * the page count comes from guideTexts.
     */
    private String[] guideTexts = {"康复计划 每日任务", "健康数据 随时记录", "名医问诊 在线咨询"};
    private int[] guideColors = {R.color.colorPrimary, R.color._f7f7f7, R.color._e6e6e6};
    private List<View> guideViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // The activity is the click listener for both buttons, and onViewClick tells them apart by
        // id.
        tvSkip.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        for (int i = 0; i < guideTexts.length; i++) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(22);
            page.setText(guideTexts[i]);
            // Only the first page, on the primary colour, gets white text; the light pages use
            // dark text.
            page.setTextColor(getResources().getColor(i == 0 ? R.color.white : R.color._333333));
            page.setBackgroundColor(getResources().getColor(guideColors[i]));
            guideViews.add(page);
        }
        vpGuide.setPageTransformer(true, new CubeOutTransformer());
        vpGuide.setAdapter(new GuidePagerAdapter());
        // The login button shows only on the last page.
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button. The listener fires only on a
                // change, so on page 0 the button keeps the visibility set in the layout.
                tvStart.setVisibility(position == guideViews.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                startActivity(new Intent(GuideActivity.this, LoginActivity.class).putExtra("className", "GuideName"));
                // Finishing keeps the guide out of the back stack; the login screen takes over
                // routing through its className extra.
                finish();
                break;
            case R.id.tv_skip:
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return guideViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is the single view built in initView, added again after destroyItem
            // removed it, so it keeps its text and colours.
            container.addView(guideViews.get(position));
            return guideViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
