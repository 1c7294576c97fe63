/*
 * Sends experience-point requests through UniversalPresenter, each only when a user is logged in
 * and each with request code 1. Every call builds a fresh presenter and a fresh view callback. The
 * activity path hands its result to a view that holds the activity weakly and does nothing with
 * the result. The read and share paths use a view that posts a ListRefreshEvent on the default
 * EventBus whether the request succeeds or fails. A single lazily created instance is shared, and
 * it keeps no state between calls.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.api.IntegralApi.ReadExperienceRequest;
import com.torlavel.more.fixer.api.IntegralApi.ShareExperienceRequest;
import com.torlavel.more.fixer.api.IntegralApi.SignInExperienceRequest;
import com.torlavel.more.fixer.event.ListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 网络请求统一封装类
 */
public class FixerRequestManager {
    private static FixerRequestManager instance;

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private FixerRequestManager() {

    }

    public static FixerRequestManager getInstance() {
        if (instance == null) {
            synchronized (FixerRequestManager.class) {
                if (instance == null) {
                    instance = new FixerRequestManager();
                }
            }
        }
        return instance;
    }

    public void loadForActivity(Activity activity) {
        if (UserUtil.isLogin()) {
            new UniversalPresenter(new ActivityView(activity), SignInExperienceRequest.class).receiveData(1);
        }
    }

    public void loadData(String content_id) {
        if (UserUtil.isLogin()) {
            new UniversalPresenter(new RequestView(), ReadExperienceRequest.class).receiveData(1, content_id);
        }
    }

    public void loadDataWithExtra(String sourceType, String sharedType) {
        // A share is reported only with a non-empty sourceType; sharedType is passed on without a
        // check.
        if (UserUtil.isLogin() && StringUtils.isNotEmpty(sourceType)) {
            new UniversalPresenter(new RequestView(), ShareExperienceRequest.class).receiveData(1, sourceType, sharedType);
        }
    }

    private class ActivityView extends UniversalViewImpl {
        /**
         * The weak reference lets the activity be collected while a request is still pending.
         */
        WeakReference<Activity> activityRef;

        public ActivityView(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void showError(String error) {
        }

        @Override
        public void showData(int reqCode, Object data) {
            // The presenter's result must be a Boolean here; any other type fails the cast.
            Boolean isShowDialog = (Boolean) data;
            handleResult(reqCode, isShowDialog);
        }

        public void handleResult(int reqCode, Boolean isShowDialog) {

        }
    }

    private class RequestView extends UniversalViewImpl {
        @Override
        public void showError(String error) {
            EventBus.getDefault().post(new ListRefreshEvent());
        }

        @Override
        public void showData(int reqCode, Object data) {
            Boolean isShowDialog = (Boolean) data;
            handleResult(reqCode, isShowDialog);
        }

        public void handleResult(int reqCode, Boolean isShowDialog) {
            EventBus.getDefault().post(new ListRefreshEvent());
        }
    }
}
