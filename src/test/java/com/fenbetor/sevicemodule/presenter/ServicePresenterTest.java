/*
 * Checks that ServicePresenter turns its service data into one multi-type list: for each tab a
 * header, its functions and a divider, along with each tab's start position and title range. A
 * dynamic proxy implements the view and stores each call's first argument under the method name.
 * The assertions run only after getServiceDataSuccess arrives.
 */
package com.fenbetor.sevicemodule.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenbetor.app.AppTestCase;
import com.fenbetor.sevicemodule.contract.ServiceContract;
import com.fenbetor.sevicemodule.model.entity.TitlePositionEntity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ServicePresenterTest extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void flattensTabsIntoHeaderFunctionsDividerWithTheirStartPositions() throws Exception {
        Map<String, Object> told = new HashMap<>();
        ServicePresenter presenter = new ServicePresenter();
        presenter.attach(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceContract.View.class}, (proxy, method, args) -> {
                    // Only the first argument is kept, and a second call with the same name would
                    // overwrite the first.
                    told.put(method.getName(), args == null ? null : args[0]);
                    return null;
                }));

        presenter.getServiceData("3400");
        await(() -> told.containsKey("getServiceDataSuccess"));

        StringBuilder types = new StringBuilder();
        for (MultiItemEntity item : (List<MultiItemEntity>) told.get("getServiceDataSuccess")) {
            types.append(item.getItemType());
        }
        // Types split per tab as 0112, 01112, 0112, 012, 0112: a header (0), the tab's functions
        // (1) and a divider (2), twenty items in all.
        assertEquals("01120111201120120112", types.toString());
        // Each tab starts at its header: 0, then 0+4, 4+5, 9+4, 13+3.
        assertEquals("[0, 4, 9, 13, 16]", told.get("getTabPositions").toString());
        Map<String, TitlePositionEntity> spans = (Map<String, TitlePositionEntity>) told.get("setTitlePosition");
        StringBuilder ranges = new StringBuilder();
        for (String tab : new String[]{"就业创业", "社会保障", "人事人才", "劳动关系", "社保卡服务"}) {
            ranges.append(spans.get(tab).getStartPosition()).append('-').append(spans.get(tab).getEndPosition()).append(' ');
        }
        // Ranges are inclusive: each ends one before the next tab's start, and the last ends at
        // index 19.
        assertEquals("0-3 4-8 9-12 13-15 16-19 ", ranges.toString());
        // Only function items count: 2+3+2+1+2 = 10.
        assertEquals(10, presenter.getFunList().size());
    }
}
