/*
 * Wraps one LiveDetailBean.DataBean fixed at construction; getData, getDetail and getLiveDetail
 * all return that same reference.
 */
package com.torlavel.more.fixer.event;

import com.torlavel.more.fixer.bean.LiveDetailBean;

public class LiveDetailEvent {
    private LiveDetailBean.DataBean data;

    public LiveDetailEvent(LiveDetailBean.DataBean data) {
        this.data = data;
    }

    public LiveDetailBean.DataBean getData() {
        return data;
    }

    public LiveDetailBean.DataBean getDetail() {
        return data;
    }

    public LiveDetailBean.DataBean getLiveDetail() {
        return data;
    }
}
