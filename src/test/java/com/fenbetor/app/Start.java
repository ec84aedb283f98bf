package com.fenbetor.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start in its host: the stub backend up, api.server pointed at it, the launcher
 * activity created under Robolectric, and what the home screen shows printed.
 * Run with {@code mvn -B test -Dtest=Start}.
 */
public class Start extends AppTestCase {

    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView hot = activity.findViewById(com.fenbetor.indexmodule.R.id.rv_index_hot_service);
        await(() -> hot.getAdapter().getItemCount() > 0);
        System.out.println("== Home screen (backend " + backend.url() + ")");
        print(activity.findViewById(com.fenbetor.indexmodule.R.id.nsv_index), "");
    }

    private static void print(View view, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            // Each row bound on its own, so the list shows whole without a layout pass.
            RecyclerView rv = (RecyclerView) view;
            RecyclerView.Adapter adapter = rv.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                print(holder.itemView, indent + "  - ");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
