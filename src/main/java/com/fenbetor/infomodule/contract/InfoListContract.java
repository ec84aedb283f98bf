/*
 * Defines the contract for a paged info list. The model builds the request for one page, and the
 * view receives the results as either a full refresh or an appended page, along with load-more
 * status.
 */
package com.fenbetor.infomodule.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;
import com.fenbetor.ylzhttp.request.RequestCall;

import java.util.List;

public interface InfoListContract {
    interface Model extends IModel {
        /**
         * Returns a request call built from the paging and filter fields, rather than the list
         * itself.
         */
        RequestCall getInformationList(InfoListParam infoListParam);
    }

    interface View extends IView {
        void setRefreshList(List<InfoListEntity.DataEntity> list);
        void addMoreList(List<InfoListEntity.DataEntity> list);

        /**
         * The flag is passed through to the view, which decides whether the end marker is hidden.
         */
        void loadMoreEnd(boolean gone);

        void loadMoreComplete();
    }

}
