package com.fenbetor.basiclib.base;

/**
 * MVP presenter: the model comes from initModel() when the presenter is built, the view is set by
 * attach and cleared by detachView. Check mView for null in async callbacks.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mView;

    public BasePresenter() {
        mModel = initModel();
    }

    /**
     * Runs in the constructor, before subclass fields are set; presenters without a model return
     * null.
     */
    protected abstract M initModel();

    /**
     * Takes Object because the base screens pass themselves after an instanceof IView check; a
     * view that is not an IView fails the cast here.
     */
    @SuppressWarnings("unchecked")
    public void attach(Object view) {
        mView = (V) view;
    }

    public void detachView() {
        mView = null;
    }
}
