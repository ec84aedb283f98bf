/*
 * Calls parts of the home module directly, with a freshly created SocialCardActivity as context
 * and host. functionGrid builds an IndexFunctionAdapter over n entries titled title0, title1 and
 * so on, wires its click listener, and lays it out in a two-column grid so that real child views
 * exist. The tests then check row binding, the click toast, the item offsets of
 * FunctionItemDecoration, the Glide loader, and the router services.
 */
package com.fenbetor.indexmodule;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.indexmodule.service.RouterIndexServices;
import com.fenbetor.indexmodule.ui.activity.SocialCardActivity;
import com.fenbetor.indexmodule.ui.adapter.IndexFunctionAdapter;
import com.fenbetor.indexmodule.ui.decoration.FunctionItemDecoration;
import com.fenbetor.indexmodule.ui.listener.IndexFunctionListener;
import com.fenbetor.indexmodule.utils.GlideImageLoader;
import com.fenbetor.infomodule.ui.fragment.InfoFragment;
import com.fenbetor.moduleservice.service.index.entity.IndexEntity;
import com.fenbetor.mymodule.mvp.ui.fragment.MyFragment;
import com.fenbetor.sevicemodule.ui.activity.ServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home module's pieces that nothing calls yet, called as their makers meant. */
public class IndexModulePiecesTest extends AppTestCase {
    private SocialCardActivity host;

    @Before
    public void host() {
        host = Robolectric.setupActivity(SocialCardActivity.class);
    }

    @Test
    public void functionAdapterBindsTheRowsAndTheListenerToasts() {
        // With two entries, child 1 is bound to data index 1, so its name reads "title1".
        RecyclerView grid = functionGrid(2);
        TextView title = grid.getChildAt(1).findViewById(R.id.tv_function_name);
        assertEquals("title1", title.getText().toString());

        grid.getChildAt(1).performClick();
        // The listener shows this toast instead of opening a screen.
        assertEquals("功能完善中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void functionDecorationOffsetsTheSidesOfTheFirstFourItems() {
        RecyclerView grid = functionGrid(5);
        // The decoration is given an empty list, so the offsets checked here depend only on each
        // item's position. In the two-column grid, items 0 and 1 (the first row) get a bottom of
        // 1. Items 1 and 3 (the right column) get a left of 1. Items 2 and 4 get no offset.
        FunctionItemDecoration decoration = new FunctionItemDecoration(host, new ArrayList());
        Rect[] expected = {new Rect(0, 0, 0, 1), new Rect(1, 0, 0, 1), new Rect(), new Rect(1, 0, 0, 0), new Rect()};
        for (int i = 0; i < expected.length; i++) {
            // Filling every side with 9 makes the comparison fail if the decoration leaves any
            // side unset, including sides expected to be 0.
            Rect out = new Rect(9, 9, 9, 9);
            decoration.getItemOffsets(out, grid.getChildAt(i), grid, new RecyclerView.State());
            assertEquals("item " + i, expected[i], out);
        }
    }

    @Test
    public void glideImageLoaderShowsTheImage() throws Exception {
        ImageView image = new ImageView(host);
        // The fixed 40×40 size matters because Glide waits for the target view's size before it
        // loads.
        image.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        new GlideImageLoader().displayImage(host, R.drawable.ic_jycy, image);
        // Glide loads off the calling thread, so the test waits for the drawable instead of
        // checking it at once.
        await(() -> image.getDrawable() != null);
    }

    @Test
    public void routerServicesAreTheModulesOwn() {
        assertTrue(RouterIndexServices.sInfoService.obtainInfoFragment() instanceof InfoFragment);
        assertTrue(RouterIndexServices.sMyService.obtainMyFragment() instanceof MyFragment);
        // The position given to startServiceActivity reaches the started ServiceActivity as the
        // int extra "position". The default of -1 used below exposes a missing extra.
        RouterIndexServices.sServiceService.startServiceActivity(host, 2);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
    }

    /**
     * Builds a grid of the given number of rows for the tests above. Each row uses the same icon
     * and a title made from its index.
     */
    private RecyclerView functionGrid(int rows) {
        List<IndexEntity> data = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            data.add(new IndexEntity(R.drawable.ic_jycy, "title" + i, ""));
        }
        IndexFunctionAdapter adapter = new IndexFunctionAdapter(data);
        adapter.setOnItemClickListener(new IndexFunctionListener(host, adapter));
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 2));
        grid.setAdapter(adapter);
        // measure(0, 0) passes unspecified specs, and the explicit 1080×1920 layout makes the
        // layout manager create and bind child views at once. getChildAt(i) matches data index i
        // only while all rows fit.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }
}
