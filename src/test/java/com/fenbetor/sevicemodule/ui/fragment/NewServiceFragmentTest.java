package com.fenbetor.sevicemodule.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.service.service.ServiceService;
import com.fenbetor.sevicemodule.R;
import com.fenbetor.sevicemodule.ui.activity.ServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import io.github.prototypez.appjoint.AppJoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewServiceFragmentTest extends AppTestCase {

    @Test
    public void opensAtThePositionWithCategoriesLeftAndGridsRightAndATapOpens() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        AppJoint.service(ServiceService.class).startServiceActivity(caller, 2);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ServiceActivity screen = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        RecyclerView left = screen.findViewById(R.id.rv_content);
        RecyclerView right = screen.findViewById(R.id.rv_detail);
        await(() -> left.getAdapter().getItemCount() == 4 && right.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        View chosen = left.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("人事人才", ((TextView) chosen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.v_indi).getVisibility());
        assertEquals(View.INVISIBLE, left.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_indi).getVisibility());
        LinearLayoutManager rightRows = (LinearLayoutManager) right.getLayoutManager();
        // scrolled towards 人事人才 as far as the list allows
        assertTrue(rightRows.findFirstVisibleItemPosition() > 0 && rightRows.findLastCompletelyVisibleItemPosition() >= 2);

        ServiceFragmentTest.logIn();
        RecyclerView grid = right.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_subitem);
        grid.getChildAt(1).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://service.example/ggfwwt-gg/app/rc/zczs", page.getStringExtra(WebViewActivity.URL_KEY));

        left.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        settle();
        assertEquals(0, rightRows.findFirstVisibleItemPosition());
    }
}
