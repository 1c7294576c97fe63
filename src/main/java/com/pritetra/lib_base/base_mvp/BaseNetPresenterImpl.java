package com.pritetra.lib_base.base_mvp;

/**
 * Base of the presenters that hold a BaseNetModel for a view.
 */
public abstract class BaseNetPresenterImpl {

    protected BaseNetModel netModel;
    public BaseNetPresenterImpl(BaseRegisterLoginFindPwdView view) {
    }

    public abstract BaseNetModel getNetModel();
}
