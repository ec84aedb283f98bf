/*
 * Builds the notice-list divider as an anonymous RvDividerItemDecoration that is asked for a
 * divider per adapter position. It maps each position onto the adapter's data by subtracting the
 * header count.
 */
package com.fenbetor.moduleservice.decoration;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.widget.recycleview.decoration.RvDivider;
import com.fenbetor.basiclib.widget.recycleview.decoration.RvDividerBuilder;
import com.fenbetor.basiclib.widget.recycleview.decoration.RvDividerItemDecoration;
import com.fenbetor.moduleservice.R;

/**
 * Dividers of the notice lists.
 */
public class InfoDecoration {

    /**
     * A thin grey line under each notice row, inset 12dp on both sides. Headers and the
     * load-more footer get none.
     */
    public static RvDividerItemDecoration getInfoItemDecoration(Activity activity, final BaseQuickAdapter adapter) {
        final int color = ContextCompat.getColor(activity, R.color.common_color_gray_e7e7e7);
        return new RvDividerItemDecoration(activity) {
            @Override
            public RvDivider getDivider(int itemPosition) {
                // Example: with one header, adapter position 3 is data row 2, and position 0 gives
                // -1, so no divider.
                int dataPosition = itemPosition - adapter.getHeaderLayoutCount();
                // Positions past the data, such as the load-more footer's, also fall outside this
                // range and get null.
                if (dataPosition < 0 || dataPosition >= adapter.getData().size()) {
                    return null;
                }
                return new RvDividerBuilder()
                        .setBottomSideLine(true, color, 0.5f, 12, 12)
                        .create();
            }
        };
    }
}
