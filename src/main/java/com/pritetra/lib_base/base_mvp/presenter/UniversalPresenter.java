package com.pritetra.lib_base.base_mvp.presenter;

import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;

import java.lang.reflect.Constructor;

/**
 * Joins a model and a view: creates the model class with itself as the listener, passes requests
 * on to it and hands the results to the view.
 */
public class UniversalPresenter<T> implements OnNetLoadedListener {

    private UniversalViewImpl<T> view;
    private BaseNetModelImpl model;

    public UniversalPresenter(UniversalViewImpl<T> view, Class<? extends BaseNetModelImpl> modelClass) {
        this.view = view;
        try {
            Constructor<? extends BaseNetModelImpl> ctor = modelClass.getDeclaredConstructor(OnNetLoadedListener.class);
            ctor.setAccessible(true);
            model = ctor.newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create model " + modelClass.getName(), e);
        }
    }

    public void receiveData(int tag, String... params) {
        model.receiveData(tag, params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int tag, Object data) {
        if (view != null) view.showData(tag, (T) data);
    }

    @Override
    public void onError(String error) {
        if (view != null) view.showError(error);
    }
}
