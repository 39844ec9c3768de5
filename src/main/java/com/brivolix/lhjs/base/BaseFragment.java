/*
 * Gives fragments a shared lifecycle. The layout from getLayoutId is inflated in onCreateView,
 * initView runs in onViewCreated, and initData runs later in onActivityCreated, so the views exist
 * before data loading starts. Each lifecycle step is logged with the class name and fragment id.
 * Clicks pass through an 800 ms debounce before onViewClick, and onDestroy unbinds ButterKnife and
 * cancels OkGo requests tagged with the fragment.
 */
package com.brivolix.lhjs.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.util.log.LogUtils;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private String simpleName = BaseFragment.this.getClass().getSimpleName();
    /**
     * Holds this fragment's most recently created view.
     */
    private View baseview;
    private FragmentActivity mActivity;

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("onStart: " + simpleName + ", " + getId());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("onStop: " + simpleName + ", " + getId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d("onDetach: " + simpleName + ", " + getId());
        try {
            // The support Fragment's private mChildFragmentManager field is cleared through
            // reflection after detach. If that field is absent in the support library in use, or
            // cannot be written, onDetach throws a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // 防止快速点击按钮
        if (fastClick()) {
            if (v.getTag() != null) {
            }
            onViewClick(v);
        }
    }

    /**
     * 判断是否快速点击
     *
     * @return
     */
    private double lastClick = 0;

    private boolean fastClick() {
        // Same debounce as the activity but with an 800 ms window. Example: after a click at 2000,
        // a click at 2700 comes 700 ms later and is dropped, while one at 2801 passes.
        if (System.currentTimeMillis() - lastClick <= 800) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.d("onAttach: " + simpleName + ", " + getId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d("onCreateView: " + simpleName + ", " + getId());
        mActivity = getActivity();
        // With attachToRoot false, the container supplies the layout parameters and the fragment
        // manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        LogUtils.d("onViewCreated: " + simpleName + ", " + getId());
        baseview = v;
        // Subclasses receive the same view that onCreateView returned.
        initView(v);
    }


    @Override
    public void onDestroyView() {
        LogUtils.d("onDestroyView: " + simpleName + ", " + getId());
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate: " + simpleName + ", " + getId());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("onActivityCreated: " + simpleName + ", " + getId());
        // Runs after onViewCreated, so initData can rely on the views set up in initView.
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String outStateKey = "WORKAROUND_FOR_BUG_19917_KEY";
        String outStateValue = "WORKAROUND_FOR_BUG_19917_VALUE";
        // A fixed entry is added before super, so the saved bundle always holds at least one
        // value.
        outState.putString(outStateKey, outStateValue);
        super.onSaveInstanceState(outState);
        LogUtils.d("onSaveInstanceState: " + simpleName + ", " + getId());
    }

    @Override
    public void onDestroy() {
        // Unbinds the views and cancels the requests tagged with this fragment before
        // super.onDestroy runs.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
        LogUtils.d("onDestroy: " + simpleName + ", " + getId());
        super.onDestroy();
    }

    /**
     * 主体内容初始化
     *
     * @return 主体布局id
     */
    public abstract int getLayoutId();

    /**
     * 数据初始化
     */
    public abstract void initData();

    public abstract void initView(View v);

    /**
     * 视图点击事件
     *
     * @param v 视图view
     */
    protected abstract void onViewClick(View v);
}
