package com.pritetra.lib_base.base_mvp;

/**
 * Request model of a BaseNetPresenterImpl.
 */
public interface BaseNetModel {
}
