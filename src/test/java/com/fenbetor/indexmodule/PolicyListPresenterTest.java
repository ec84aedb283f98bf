/*
 * Drives PolicyListPresenter against the stub backend through a proxy view that logs each call it
 * receives. assertPaging and assertFailedPagesStopLoading are public and take the load method as a
 * Consumer, so other presenters' tests can reuse them. Both helpers rely on the exact order and
 * length of the log, and each one waits for a log size after every request.
 */
package com.fenbetor.indexmodule;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.indexmodule.contract.PolicyListContract;
import com.fenbetor.indexmodule.presenter.PolicyListPresenter;
import com.fenbetor.moduleservice.entity.info.param.InfoListParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;

public class PolicyListPresenterTest extends AppTestCase {

    /** A view that writes down each call: the method and its list size or flag. */
    public static <V> V recorder(Class<V> type, List<String> log) {
        // Every proxied method returns null. The recorder therefore suits only view interfaces
        // whose methods return void or an object.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // For example, setRefreshList with a ten-item list logs "setRefreshList 10",
            // loadMoreEnd(false) logs "loadMoreEnd false", and a call without arguments logs only
            // its name.
            log.add(m.getName() + (a == null ? "" : " " + (a[0] instanceof List ? ((List<?>) a[0]).size() : a[0])));
            return null;
        }));
    }

    /**
     * Channel 13006 of 3400 (13 rows) page by page, then 3402 (none): page 1 replaces, later pages
     * append, a short or an empty page ends the list.
     */
    public static InfoListParam assertPaging(Consumer<InfoListParam> load, List<String> log) throws Exception {
        InfoListParam param = new InfoListParam();
        param.setId(13006);
        param.setCityCode("3400");
        // These are the cumulative log sizes after each page. Page 1 adds setRefreshList 10 and
        // loadMoreComplete, page 2 adds addMoreList 3 and loadMoreEnd false, and page 3 adds one
        // more loadMoreEnd false.
        int[] callsAfter = {2, 4, 5};
        for (int page = 1; page <= 3; page++) {
            param.setPage(page);
            load.accept(param);
            // The count is copied into an effectively final local so the lambda can capture it.
            int calls = callsAfter[page - 1];
            await(() -> log.size() == calls);
        }
        // City 3402 has no rows, so its page 1 adds setRefreshList 0 and loadMoreEnd true,
        // bringing the log to 7.
        param.setCityCode("3402");
        param.setPage(1);
        load.accept(param);
        await(() -> log.size() == 7);
        assertEquals(Arrays.asList("setRefreshList 10", "loadMoreComplete", "addMoreList 3", "loadMoreEnd false",
                "loadMoreEnd false", "setRefreshList 0", "loadMoreEnd true"), log);
        return param;
    }

    /**
     * Unreachable backend: each failed page stops the view's loading, and a failed later page is
     * asked for again by the next load-more.
     */
    public static void assertFailedPagesStopLoading(Consumer<InfoListParam> load, List<String> log) throws Exception {
        // The log is cleared so the sizes awaited below count only the failed requests.
        log.clear();
        InfoListParam param = new InfoListParam();
        param.setId(13006);
        offline(() -> {
            for (int page = 1; page <= 2; page++) {
                param.setPage(page);
                load.accept(param);
                // Each failed page adds exactly one dismissLoading, so after page n the log holds
                // n entries.
                int calls = page;
                await(() -> log.size() == calls);
            }
        });
        assertEquals(Arrays.asList("dismissLoading", "dismissLoading"), log);
        // The page was set to 2 but reads 1 afterwards: after the failure the presenter steps the
        // page back, so the next load-more asks for page 2 again.
        assertEquals(1, param.getPage());
    }

    @Test
    public void pagesReplaceAppendAndEndARefusedRequestOnlyToastsFailedPagesStopLoading() throws Exception {
        List<String> log = new ArrayList<>();
        PolicyListPresenter presenter = new PolicyListPresenter();
        presenter.attach(recorder(PolicyListContract.View.class, log));
        InfoListParam param = assertPaging(presenter::getInformationList, log);

        // Page 0 is refused before any request is made. The refusal shows a toast and makes no
        // view call, so the log stays at 7.
        param.setPage(0);
        presenter.getInformationList(param);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("page and pageSize must be positive", ShadowToast.getTextOfLatestToast());
        assertEquals(7, log.size());
        assertFailedPagesStopLoading(presenter::getInformationList, log);
    }
}
