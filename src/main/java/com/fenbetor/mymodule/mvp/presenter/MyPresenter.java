/*
 * Presenter for MyContract with no behaviour of its own; initModel returns null, so no model is
 * created.
 */
package com.fenbetor.mymodule.mvp.presenter;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.mymodule.mvp.contract.MyContract;

public class MyPresenter extends BasePresenter<MyContract.Model,MyContract.View> {
    @Override
    protected MyContract.Model initModel() {
        return null;
    }
}
