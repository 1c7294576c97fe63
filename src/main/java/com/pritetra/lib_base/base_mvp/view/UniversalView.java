package com.pritetra.lib_base.base_mvp.view;

/**
 * Receiver of a UniversalPresenter's results.
 */
public interface UniversalView<T> {
    void showData(int tag, T data);

    void showError(String error);
}
