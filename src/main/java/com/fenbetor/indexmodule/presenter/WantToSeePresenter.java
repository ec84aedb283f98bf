/*
 * Ties a WantToSeeContract view to the base presenter without creating a model object.
 */
package com.fenbetor.indexmodule.presenter;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.indexmodule.contract.WantToSeeContract;

public class WantToSeePresenter extends BasePresenter<WantToSeeContract.Model, WantToSeeContract.View> {
    @Override
    protected WantToSeeContract.Model initModel() {
        return null;
    }
}
