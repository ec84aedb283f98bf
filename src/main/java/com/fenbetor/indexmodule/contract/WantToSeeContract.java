/*
 * Empty model and view contracts that only tie this screen to the base IModel and IView types.
 */
package com.fenbetor.indexmodule.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;

public interface WantToSeeContract {
    interface Model extends IModel{}
    interface View extends IView{}
}
