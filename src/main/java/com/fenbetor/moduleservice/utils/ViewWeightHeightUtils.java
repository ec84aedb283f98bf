package com.fenbetor.moduleservice.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View size helpers that work before the first layout pass.
 */
public class ViewWeightHeightUtils {

    /**
     * The laid-out height when the view has one, otherwise the height it measures to: a fixed
     * layout height as given, anything else as wrap content with no width limit.
     */
    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        view.measure(measureSpec(lp == null ? 0 : lp.width), measureSpec(lp == null ? 0 : lp.height));
        return view.getMeasuredHeight();
    }

    private static int measureSpec(int layoutSize) {
        if (layoutSize > 0) {
            return View.MeasureSpec.makeMeasureSpec(layoutSize, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
