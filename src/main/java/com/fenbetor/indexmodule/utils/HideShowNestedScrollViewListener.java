/*
 * Moves a view vertically as a NestedScrollView scrolls. The view stays pushed up while the scroll
 * is above a start offset. It then slides down in step with the scroll and rests at its normal
 * place once the scroll passes the start offset plus the view's height.
 */
package com.fenbetor.indexmodule.utils;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.fenbetor.basiclib.utils.DpAndPx;
import com.fenbetor.moduleservice.utils.ViewWeightHeightUtils;

public class HideShowNestedScrollViewListener implements NestedScrollView.OnScrollChangeListener {
    View mHideView;
    private final int   mViewHeight;//隐藏View的高度
    private final int scrollStartHeight;//开始滚动的高度
    private final int scrollStartEnd;//开始滚动的结束点

    public HideShowNestedScrollViewListener(View hideView, int height) {
        mHideView = hideView;
        // Read once at construction, so a later change in the view's size does not move the end
        // point.
        mViewHeight = ViewWeightHeightUtils.getViewHeight(hideView);
        scrollStartHeight = height;
        // For example, a start of 200 and a view height of 100 give an end of 300.
        scrollStartEnd = mViewHeight + scrollStartHeight;
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Each comparison is strict, so scrollY exactly equal to the start or the end matches no
        // branch and leaves the translation unchanged.
        if (scrollY < scrollStartHeight) {
            mHideView.setTranslationY(-DpAndPx.dip2px(250));//初始化view的位置
        } else if (scrollY > scrollStartHeight && scrollY < scrollStartEnd) {
            // With a start of 200 and an end of 300, scrollY 250 gives -50, so half of a 100-high
            // view is showing.
            float translationY = scrollY - scrollStartEnd;//当前Y偏移-结束Y点
            mHideView.setTranslationY(translationY);
        } else if (scrollY > scrollStartEnd) {
            mHideView.setTranslationY(0);

        }
    }
}
