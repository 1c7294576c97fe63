package com.pritetra.lib_base.base_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritetra.lib_base.R;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments. The subclass gives its content view (getSuccessfulView,
 * bound with ButterKnife) and starts its work in initEvent, which runs once per created view: at
 * once, or, with lazy loading (the default), when the fragment is first visible.
 * show(6) shows the content view.
 */
public abstract class BaseMainFragment extends Fragment {

    /** State shown by show(int): the content view. */
    private static final int STATE_SUCCESS = 6;

    /** Name of the page; also stored in the arguments under "BaseFragment". */
    public String mContent;

    private FrameLayout rootView;
    private View successfulView;
    private boolean onCreatedViewFinished;
    private boolean hasInitEvent;
    private boolean needLazyload = true;

    public abstract View getSuccessfulView();

    public abstract void initEvent();

    /** Shows the page's network-error state; pages with one override it. */
    public void showNetError() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContent == null && getArguments() != null) {
            mContent = getArguments().getString("BaseFragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        successfulView = getSuccessfulView();
        if (successfulView != null) {
            ButterKnife.bind(this, successfulView);
            rootView.addView(successfulView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCreatedViewFinished = true;
        if (!needLazyload || getUserVisibleHint()) {
            callInitEvent();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && onCreatedViewFinished) {
            callInitEvent();
        }
    }

    private void callInitEvent() {
        if (hasInitEvent) return;
        hasInitEvent = true;
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onCreatedViewFinished = false;
        hasInitEvent = false;
        ButterKnife.unbind(this);
        rootView = null;
        successfulView = null;
    }

    /** Switches the page state; STATE_SUCCESS (6) shows the content view. */
    public void show(int state) {
        if (successfulView == null) return;
        successfulView.setVisibility(state == STATE_SUCCESS ? View.VISIBLE : View.GONE);
    }

    public boolean isOnCreatedViewFinished() {
        return onCreatedViewFinished;
    }

    /** True once initEvent has run for the current view. */
    public boolean hasInitEvent() {
        return hasInitEvent;
    }

    /** false: initEvent runs as soon as the view exists instead of on first visibility. */
    public void setNeedLazyload(boolean needLazyload) {
        this.needLazyload = needLazyload;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overrideTransition(R.anim.vdo_in_from_right, R.anim.vdo_out_to_left);
    }

    public void startActivityBottomAnim(Intent intent) {
        super.startActivity(intent);
        overrideTransition(R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
    }

    public void startActivityForResultBottomAnim(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overrideTransition(R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
    }

    public void startActivityForResultNoAnim(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overrideTransition(0, 0);
    }

    /** Closes the host screen without a transition. */
    public void finishNoAnimation() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    private void overrideTransition(int enter, int exit) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.overridePendingTransition(enter, exit);
        }
    }
}
