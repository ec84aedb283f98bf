/*
 * Connects MyFragment's view fields and row clicks to a root view and disconnects them again. The
 * constructor finds each required view by id. Eight views become both a fragment field and a click
 * source, five are fields only, and four are click sources only. Every click source gets a
 * DebouncingOnClickListener that forwards to MyFragment.onViewClick, and its view is kept in a
 * private field here so unbind can clear the listener later. unbind may run only once: it nulls
 * the fragment's fields and then detaches all twelve listeners.
 */
package com.fenbetor.mymodule.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.mymodule.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * There is one entry per click source. Each is written only by the constructor and read only
     * by unbind to remove the listener.
     */
    private View llUserMsgView;
    private View llUserStyleView;
    private View wdbjView;
    private View wdxxView;
    private View wdscView;
    private View elderView;
    private View itemLoginOutView;
    private View checkUpView;
    private View myAboutView;
    private View fenxiangView;
    private View userProtocolView;
    private View privateProtocolView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // view is reused for each click source: it is found once, cast into the fragment field
        // where there is one, stored here, and then given its listener.
        View view;
        // The description text goes into the exception ButterKnife throws when the id is missing
        // from source, so a layout without this row fails at binding time.
        view = Utils.findRequiredView(source, R.id.ll_user_msg, "field 'llUserMsg' and method 'onViewClick'");
        // castView throws if the view found is not a LinearLayout, naming the field in its
        // message.
        target.llUserMsg = Utils.castView(view, R.id.ll_user_msg, "field 'llUserMsg'", LinearLayout.class);
        llUserMsgView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Views without a click handler are found and type-checked in one step.
        target.tvLoginMsg = Utils.findRequiredViewAsType(source, R.id.tv_login_msg, "field 'tvLoginMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_style, "field 'llUserStyle' and method 'onViewClick'");
        target.llUserStyle = Utils.castView(view, R.id.ll_user_style, "field 'llUserStyle'", LinearLayout.class);
        llUserStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mLlUpPwd = Utils.findRequiredViewAsType(source, R.id.ll_up_pwd, "field 'mLlUpPwd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_wdbj, "field 'mLlWdbj' and method 'onViewClick'");
        target.mLlWdbj = Utils.castView(view, R.id.ll_wdbj, "field 'mLlWdbj'", LinearLayout.class);
        wdbjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wdxx, "field 'mLlWdxx' and method 'onViewClick'");
        target.mLlWdxx = Utils.castView(view, R.id.ll_wdxx, "field 'mLlWdxx'", LinearLayout.class);
        wdxxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wdsc, "field 'mLlWdsc' and method 'onViewClick'");
        target.mLlWdsc = Utils.castView(view, R.id.ll_wdsc, "field 'mLlWdsc'", LinearLayout.class);
        wdscView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_elder, "field 'mLlElder' and method 'onViewClick'");
        target.mLlElder = Utils.castView(view, R.id.ll_elder, "field 'mLlElder'", LinearLayout.class);
        elderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mLlLoginView = Utils.findRequiredViewAsType(source, R.id.ll_login_view, "field 'mLlLoginView'", LinearLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_item_login_out, "field 'mLlItemLoginOut' and method 'onViewClick'");
        target.mLlItemLoginOut = Utils.castView(view, R.id.ll_item_login_out, "field 'mLlItemLoginOut'", LinearLayout.class);
        itemLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvUnReadMsg = Utils.findRequiredViewAsType(source, R.id.tv_un_read_msg, "field 'mTvUnReadMsg'", TextView.class);
        // Each lookup is independent of the others, so the order in which views are bound has no
        // effect.
        view = Utils.findRequiredView(source, R.id.ll_check_up, "field 'mLlCheckUp' and method 'onViewClick'");
        target.mLlCheckUp = Utils.castView(view, R.id.ll_check_up, "field 'mLlCheckUp'", LinearLayout.class);
        checkUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // From here on the ids are click sources only. The fragment keeps no field for them, so
        // the description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_my_about, "method 'onViewClick'");
        myAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fenxiang, "method 'onViewClick'");
        fenxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onViewClick'");
        userProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_private_protocol, "method 'onViewClick'");
        privateProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call throws rather than acting on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen fragment fields are nulled, including the five without listeners, so the
        // fragment drops its references into the view tree.
        target.llUserMsg = null;
        target.tvLoginMsg = null;
        target.llUserStyle = null;
        target.mLlUpPwd = null;
        target.mLlWdbj = null;
        target.mLlWdxx = null;
        target.mLlWdsc = null;
        target.mLlElder = null;
        target.mLlLoginView = null;
        target.mTvUserName = null;
        target.mLlItemLoginOut = null;
        target.mTvUnReadMsg = null;
        target.mLlCheckUp = null;

        // Each listener is cleared before its reference is dropped. Otherwise a view still in use
        // would keep forwarding clicks to the fragment through the captured target.
        llUserMsgView.setOnClickListener(null);
        llUserMsgView = null;
        llUserStyleView.setOnClickListener(null);
        llUserStyleView = null;
        wdbjView.setOnClickListener(null);
        wdbjView = null;
        wdxxView.setOnClickListener(null);
        wdxxView = null;
        wdscView.setOnClickListener(null);
        wdscView = null;
        elderView.setOnClickListener(null);
        elderView = null;
        itemLoginOutView.setOnClickListener(null);
        itemLoginOutView = null;
        checkUpView.setOnClickListener(null);
        checkUpView = null;
        myAboutView.setOnClickListener(null);
        myAboutView = null;
        fenxiangView.setOnClickListener(null);
        fenxiangView = null;
        userProtocolView.setOnClickListener(null);
        userProtocolView = null;
        privateProtocolView.setOnClickListener(null);
        privateProtocolView = null;
    }
}
