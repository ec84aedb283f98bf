/*
 * Checks IndexPresenter through a proxy view that records only the banner list passed to
 * setBanner. A city without banners and a refused request without a city both fall back to the one
 * static banner. A failed hot-service request arriving after the view is detached must not raise.
 */
package com.fenbetor.indexmodule.presenter;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.indexmodule.contract.IndexContract;
import com.fenbetor.moduleservice.service.index.entity.BannerEntity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class IndexPresenterTest extends AppTestCase {
    /**
     * The proxy writes this field, and the loop resets it to null before each request so that the
     * await sees only the new answer.
     */
    private List<BannerEntity.ListEntity> banners;

    @Test
    @SuppressWarnings("unchecked")
    public void anEmptyOrRefusedBannerAnswerFallsBackToTheStaticBanner() throws Exception {
        IndexPresenter presenter = new IndexPresenter();
        presenter.attach(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IndexContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setBanner")) banners = (List<BannerEntity.ListEntity>) args[0];
                    return null;
                }));
        // 3402 has no banners; without a city the backend answers resultCode 0.
        for (String city : new String[]{"3402", null}) {
            banners = null;
            presenter.getMinisterialBanners(city);
            await(() -> banners != null);
            assertEquals(1, banners.size());
            assertEquals("8cecb942d2a04f09bba9d88bc8d4166f", banners.get(0).getImageUrl());
        }
    }

    @Test
    public void aHotServiceFailureAfterTheViewIsGoneIsDropped() throws Exception {
        IndexPresenter presenter = new IndexPresenter();
        // The presenter is detached without ever having a view attached. The test passes if the
        // offline failure settles without an exception.
        presenter.detachView();
        offline(() -> {
            presenter.getHotService();
            settle();
        });
    }
}
