/*
 * Supplies the divider for each position of a RecyclerView. Positions 0 to 3 each get a fixed mix
 * of gray left and bottom lines built with RvDividerBuilder, and every other position gets none.
 */
package com.fenbetor.indexmodule.ui.decoration;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.fenbetor.basiclib.widget.recycleview.decoration.RvDivider;
import com.fenbetor.basiclib.widget.recycleview.decoration.RvDividerBuilder;
import com.fenbetor.basiclib.widget.recycleview.decoration.RvDividerItemDecoration;
import com.fenbetor.indexmodule.R;

import java.util.List;

public class FunctionItemDecoration extends RvDividerItemDecoration {
    Context context;
    List mList;

    public FunctionItemDecoration(Context context, List list) {
        super(context);
        this.context = context;
        this.mList = list;
    }

    @Nullable
    @Override
    public RvDivider getDivider(int itemPosition) {
        // Each call builds a fresh RvDivider, so nothing is shared between positions. All lines
        // use the same gray color resource.
        if (itemPosition == 0) {
            //大横线
            return new RvDividerBuilder()
                    .setBottomSideLine(true, ContextCompat.getColor(context, R.color.common_color_gray_e7e7e7), 0.5f, 12, 0).create();
        } else if (itemPosition == 1) {
            //小左右线 +大横线
            return new RvDividerBuilder()
                    .setLeftSideLine(true,ContextCompat.getColor(context, R.color.common_color_gray_e7e7e7), 0.5f, 12, 0)
                    .setBottomSideLine(true,ContextCompat.getColor(context, R.color.common_color_gray_e7e7e7), 0.5f, 0, 12)
                    .create();
        } else if (itemPosition == 2) {
            //大横线的交界处
            return new RvDividerBuilder().create();
        } else if (itemPosition == 3) {
            // 小左线
            return new RvDividerBuilder()
                    .setLeftSideLine(true,ContextCompat.getColor(context, R.color.common_color_gray_e7e7e7), 0.5f,0, 12)
                    .create();
        }
        // Reached for every position above 3 and for any negative position.
        return null;
    }
}
