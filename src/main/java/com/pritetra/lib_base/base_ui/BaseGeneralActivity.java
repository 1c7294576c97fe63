package com.pritetra.lib_base.base_ui;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Screen template: onCreate runs initView (setContentView), binds the views with ButterKnife,
 * then init and initEvent. A screen with @Subscribe methods is registered on EventBus while it
 * lives.
 */
public abstract class BaseGeneralActivity extends BaseActivity {

    public abstract void initView();

    public abstract void init();

    public abstract void initEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ButterKnife.bind(this);
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (RuntimeException noSubscriberMethods) {
            // EventBus refuses classes without @Subscribe methods; such a screen listens to nothing.
        }
        init();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The screen's own onDestroy still uses its views after this; they are unbound once it has run,
        // so that callbacks arriving later find them null.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ButterKnife.unbind(BaseGeneralActivity.this);
            }
        });
    }
}
