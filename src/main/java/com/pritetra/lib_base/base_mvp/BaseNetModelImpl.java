package com.pritetra.lib_base.base_mvp;

import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.HttpLoader;

/**
 * Base of the request models: receiveData(tag, params...) starts the request and the result goes
 * to listener with the same tag.
 */
public abstract class BaseNetModelImpl {
    public HttpLoader httpLoader;
    public OnNetLoadedListener listener;

    public BaseNetModelImpl(OnNetLoadedListener listener) {
        this.listener = listener;
        this.httpLoader = new HttpLoader();
    }

    public abstract void receiveData(int tag, String... params);
}
