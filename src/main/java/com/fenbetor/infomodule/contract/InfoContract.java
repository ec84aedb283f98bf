/*
 * Declares an empty model/view contract for the info screen, holding no methods beyond the base
 * interfaces.
 */
package com.fenbetor.infomodule.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;

public interface InfoContract {
    interface Model extends IModel {
    }

    interface View extends IView {

    }

}
