/*
 * Pairs a model that builds the social card request with a view that is only told of success, with
 * no data passed to it.
 */
package com.fenbetor.indexmodule.contract;

import com.fenbetor.basiclib.base.IModel;
import com.fenbetor.basiclib.base.IView;
import com.fenbetor.ylzhttp.request.RequestCall;

public interface SocialCardContract {
    interface Model extends IModel{
        /**
         * 从服务器获取数据
         */
        RequestCall getSocialCard();

    }
    interface View extends IView{
        /**
         * 获取服务成功
         */
        void getServiceSucc();
    }
}
