/*
 * Shows a full-screen pager over the file paths passed in, one zoomable picture per page loaded
 * through Glide, then jumps to the requested page. The adapter reads the paths list directly, so
 * the list must be in place before the pager asks for pages.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;

import java.util.ArrayList;

/**
 * Pages through the pictures picked for the consultation ("paths", local files), opening at the
 * tapped one ("position").
 */
public class ExpertsWriteUserInfoImageActivity extends BaseActivity {

    @Bind(R.id.big_img_vp)
    ViewPager bigImgVp;

    private ArrayList<String> paths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_write_user_info_image;
    }

    @Override
    public void initView() {
        setDefaultStyle("查看图片");
    }

    @Override
    public void initData() {
        paths = new ArrayList<>();
        // Without the extra the list stays empty and the pager shows no pages.
        if (getIntent().getStringArrayListExtra("paths") != null) {
            paths = getIntent().getStringArrayListExtra("paths");
        }

        bigImgVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so comparing identities is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a fresh view; nothing is reused, and destroyItem removes it once
                // the pager drops it.
                View adView = LayoutInflater.from(ExpertsWriteUserInfoImageActivity.this).inflate(R.layout.item_big_img, null);
                PhotoView icon = adView.findViewById(R.id.flaw_img);
                icon.setBackgroundColor(getResources().getColor(R.color.black));
                // The default image shows while the picture loads, and stays if the file can't be
                // loaded.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.nim_image_default)
                        .error(R.drawable.nim_image_default);
                Glide.with(ExpertsWriteUserInfoImageActivity.this)
                        .load(paths.get(position))
                        .apply(requestOptions)
                        .into(icon);
                // The pager expects instantiateItem to add the view to the container itself.
                container.addView(adView);
                return adView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the page count is known; ViewPager clamps the index, so
        // position 5 with three paths opens the last page.
        bigImgVp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onViewClick(View v) {

    }
}
