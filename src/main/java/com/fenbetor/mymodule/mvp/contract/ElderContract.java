/*
 * Declares the MVP pair for ElderPresenter: an empty model, and a view that adds getData.
 */
package com.fenbetor.mymodule.mvp.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;

public interface ElderContract {
    interface Model extends IModel{

    }

    interface View extends IView{
        void getData();
    }
}
