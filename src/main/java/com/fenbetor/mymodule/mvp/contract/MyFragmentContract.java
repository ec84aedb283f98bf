/*
 * Declares the MVP pair for MyFragmentPresenter, whose view has one callback for the logged-in
 * state and one for the logged-out state.
 */
package com.fenbetor.mymodule.mvp.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;

public interface MyFragmentContract {
    interface Model extends IModel{

    }

    interface View extends IView {
        void setViewLoging();
        void setViewUnLoging();
    }
}
