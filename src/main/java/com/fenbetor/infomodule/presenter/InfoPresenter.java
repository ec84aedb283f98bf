/*
 * Presenter for the info container fragment; initModel returns null, so there is no model to call.
 */
package com.fenbetor.infomodule.presenter;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.infomodule.contract.InfoContract;

public class InfoPresenter extends BasePresenter<InfoContract.Model,InfoContract.View> {

    @Override
    protected InfoContract.Model initModel() {
        return null;
    }
}
