/*
 * Checks the all-services screen reached from the social card screen's local service tiles.
 * openFromTile lays out the tile list, taps a tile, builds ServiceActivity from the started intent
 * and waits for the left category list and the right detail list to fill. chosen reads which left
 * row shows its indicator. The test checks that each of five tiles selects its own category and
 * that a later category scrolls the right list to its group. It also checks that a grid cell opens
 * its page once logged in, and that tapping the first category scrolls back to the top.
 */
package com.fenbetor.sevicemodule.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.app.AppTestCase;
import com.fenbetor.indexmodule.ui.activity.SocialCardActivity;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.entity.MenuEntity;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.ui.activity.ServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewServiceFragmentTest extends AppTestCase {

    /**
     * The card screen whose tiles are tapped; the test must set it before calling openFromTile.
     */
    private SocialCardActivity card;

    /** Taps the card screen's local service tile and opens the all-services screen it starts. */
    private ServiceActivity openFromTile(int tile) throws Exception {
        RecyclerView tiles = card.findViewById(com.fenbetor.indexmodule.R.id.rv_bdfw);
        // The list is given a size by hand so its children are laid out and getChildAt finds a
        // tile to click.
        tiles.measure(0, 0);
        // Lays the list out in a 1080 by 400 box, and only tiles inside it become children.
        tiles.layout(0, 0, 1080, 400);
        tiles.getChildAt(tile).performClick();
        Intent intent = shadowOf(card).getNextStartedActivity();
        ServiceActivity screen = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        RecyclerView left = screen.findViewById(R.id.rv_content);
        RecyclerView right = screen.findViewById(R.id.rv_detail);
        // The screen is used only once the left list has five categories and the right list has at
        // least one laid-out row.
        await(() -> left.getAdapter().getItemCount() == 5 && right.getChildCount() > 0);
        // Advances the main looper by 150 ms so work the screen posted with a delay up to that
        // long has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return screen;
    }

    /** The name of the left row whose indicator shows. */
    private static String chosen(ServiceActivity screen) {
        RecyclerView left = screen.findViewById(R.id.rv_content);
        String name = null;
        for (int i = 0; i < left.getChildCount(); i++) {
            View row = left.getChildAt(i);
            if (row.findViewById(R.id.v_indi).getVisibility() == View.VISIBLE) {
                // At most one row may show its indicator, and a second one fails here.
                assertEquals(null, name);
                name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            }
        }
        // Returns null when no laid-out row shows the indicator.
        return name;
    }

    @Test
    public void cardTilesOpenTheirCategoryWithGridsRightAndATapOpens() throws Exception {
        card = Robolectric.setupActivity(SocialCardActivity.class);
        BaseQuickAdapter tiles = (BaseQuickAdapter) ((RecyclerView) card.findViewById(com.fenbetor.indexmodule.R.id.rv_bdfw)).getAdapter();
        // Tile i must select the category named by the i-th tile's menu entry.
        for (int tile = 0; tile < 5; tile++) {
            assertEquals(((MenuEntity) tiles.getData().get(tile)).getName(), chosen(openFromTile(tile)));
        }

        ServiceActivity screen = openFromTile(2); // 人事人才
        RecyclerView left = screen.findViewById(R.id.rv_content);
        RecyclerView right = screen.findViewById(R.id.rv_detail);
        LinearLayoutManager rightRows = (LinearLayoutManager) right.getLayoutManager();
        // The right list starts past position 0 and shows position 2 in full, which means it has
        // scrolled to the chosen category's group.
        assertTrue(rightRows.findFirstVisibleItemPosition() > 0 && rightRows.findLastCompletelyVisibleItemPosition() >= 2);

        ServiceFragmentTest.logIn();
        // Each right row holds its own grid, and cell 1 of the group at position 2 is the one
        // tapped.
        RecyclerView grid = right.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_subitem);
        grid.getChildAt(1).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://service.example/ggfwwt-gg/app/rc/zczs", page.getStringExtra(WebViewActivity.URL_KEY));

        // Tapping the name in the first left row scrolls the right list back to its first group.
        left.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        settle();
        assertEquals(0, rightRows.findFirstVisibleItemPosition());
    }
}
