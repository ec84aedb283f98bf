/*
 * Declares the MVP model and view for MyPresenter; neither adds anything to IModel or IView.
 */
package com.fenbetor.mymodule.mvp.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;

public interface MyContract {
    interface Model extends IModel{

    }

    interface View extends IView {

    }
}
