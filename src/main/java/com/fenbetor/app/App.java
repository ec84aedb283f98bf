package com.fenbetor.app;

import com.fenbetor.basiclib.base.BaseApplication;
import com.fenbetor.ylzessc.YlzEsscConfig;
import com.fenbetor.ylzessc.entity.EsscConfigEntity;
import com.fenbetor.ylzhttp.utils.ApiServer;
import com.orhanobut.hawk.Hawk;

/**
 * The app's start: sets up what the screens read before the first one opens.
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // RecordsUtils and TokenCache keep their data in Hawk.
        Hawk.init(this).build();

        EsscConfigEntity esscConfig = new EsscConfigEntity();
        esscConfig.setAccessKey("ACCESS_KEY_PLACEHOLDER");
        esscConfig.setYlzBaseUrl(ApiServer.resolve("https://essc-bridge.example/essc-bridge"));
        esscConfig.setEsscBaseUrl("https://essc.example");
        YlzEsscConfig.init(this, esscConfig);
    }
}
