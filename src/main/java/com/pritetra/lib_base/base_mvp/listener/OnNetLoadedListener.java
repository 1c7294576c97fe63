package com.pritetra.lib_base.base_mvp.listener;

/**
 * Result of a model request: onSuccess with the request's tag and its data, or onError with a
 * text to show.
 */
public interface OnNetLoadedListener {
    void onSuccess(int tag, Object data);

    void onError(String error);
}
