/*
 * Gives fragments a template: a subclass supplies a layout id and two init hooks, and onCreateView
 * inflates the layout once, then calls initView and then initData. Later view creations return the
 * same root view after detaching it from its old parent. The findViewById and startActivity
 * helpers work against that cached root and the host activity.
 */
package com.dalnobex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：onCreateView 加载 getLayoutId() 的布局，然后依次调用 initView()、initData()。
 */
public abstract class MyBaseFragment extends Fragment {
    //根布局
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewPager 里的 Fragment 离开屏幕后视图会被销毁再重建，但实例还在；
        // 子类在 initView 中注册 EventBus（onDestroy 才注销），所以根布局只加载、初始化一次，之后复用。
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // initData always runs after initView, so it can use whatever initView has set up.
            initView();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                // A view can have only one parent, so the cached root must be detached before the
                // new container adds it. Otherwise Android throws IllegalStateException.
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    //布局ID
    protected abstract int getLayoutId();

    //查找控件、创建Handler等
    protected abstract void initView();

    //加载数据
    protected abstract void initData();

    //在根布局中查找控件
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // mRootView is null before the first onCreateView, so calling this earlier throws
        // NullPointerException.
        return (T) mRootView.findViewById(id);
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    //跳转页面
    public void startActivity(Class<? extends Activity> clzz) {
        Intent intent = new Intent(getActivity(), clzz);
        // This passes the Intent to Fragment.startActivity(Intent). getActivity() is null once the
        // fragment is detached.
        startActivity(intent);
    }
}
