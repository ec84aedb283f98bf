/*
 * Runs the shared paging checks from PolicyListPresenterTest against InfoListPresenter. A
 * recording proxy of InfoListContract.View writes every view call into one log, and the helpers
 * drive getInformationList page by page and read that log.
 */
package com.fenbetor.infomodule;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.infomodule.contract.InfoListContract;
import com.fenbetor.infomodule.presenter.InfoListPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.fenbetor.indexmodule.PolicyListPresenterTest.assertFailedPagesStopLoading;
import static com.fenbetor.indexmodule.PolicyListPresenterTest.assertPaging;
import static com.fenbetor.indexmodule.PolicyListPresenterTest.recorder;

public class InfoListPresenterTest extends AppTestCase {

    @Test
    public void firstPageReplacesLaterPagesAppendShortOrEmptyPagesEndFailedPagesStopLoading() throws Exception {
        List<String> log = new ArrayList<>();
        InfoListPresenter presenter = new InfoListPresenter();
        // The presenter must be attached to the recorder before any load, since the helpers see
        // only what lands in the log.
        presenter.attach(recorder(InfoListContract.View.class, log));
        assertPaging(presenter::getInformationList, log);
        // Runs after the paging check on the same presenter and log, so failures are checked
        // against an already paged state.
        assertFailedPagesStopLoading(presenter::getInformationList, log);
    }
}
