/*
 * Drives a screen with a login-dependent header, an unread-message badge and a list of rows. The
 * rows open activities or web pages, run an update check or log out. ButterKnife binds the views
 * and routes every listed row click into onViewClick, which dispatches on view id. Login state is
 * re-queried through the presenter's upUserStyle on lazyLoad and on some EventBus codes.
 * setViewLoging and setViewUnLoging implement the contract's view callbacks that switch the
 * header, and both touch fields that exist only while the view is bound.
 */
package com.fenbetor.mymodule.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbetor.basiclib.base.BaseFragment;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.gad.checkupdatelib.utils.CheckUpdateUtils;
import com.fenbetor.moduleservice.activity.WebViewActivity;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.entity.MessageEvent;
import com.fenbetor.moduleservice.loginUtils.LoginUtils;
import com.fenbetor.moduleservice.utils.BadgeUtils;
import com.fenbetor.moduleservice.utils.StrUtils;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.R2;
import com.fenbetor.mymodule.mvp.contract.MyFragmentContract;
import com.fenbetor.mymodule.mvp.presenter.MyFragmentPresenter;
import com.fenbetor.mymodule.mvp.ui.activity.AboutActivity;
import com.fenbetor.mymodule.mvp.ui.activity.CollectionActivity;
import com.fenbetor.mymodule.mvp.ui.activity.ElderActivity;
import com.fenbetor.mymodule.mvp.ui.activity.ShareActivity;
import com.fenbetor.mymodule.mvp.ui.activity.UserInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyFragmentPresenter> implements MyFragmentContract.View {
    /**
     * Returns a new instance with an empty arguments Bundle; nothing in this class reads it.
     */
    public static Fragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
    }

    @Override
    public void initSuperData() {
        // The check is needed because EventBus throws when the same subscriber registers twice,
        // which would happen if this ran again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public MyFragmentPresenter initPresenter() {
        return new MyFragmentPresenter();
    }


    /**
     * All twelve listed ids reach this one method. The annotation uses R2.id while the branches
     * compare against R.id; the binding class shows these refer to the same views. Any id not
     * matched by an earlier branch falls into the final else.
     */
    @OnClick({R2.id.ll_my_about, R2.id.ll_user_msg, R2.id.ll_user_style, R2.id.ll_check_up, R2.id.ll_item_login_out,
            R2.id.ll_wdxx, R2.id.ll_wdbj, R2.id.ll_elder, R2.id.ll_wdsc,
            R2.id.ll_fenxiang, R2.id.ll_user_protocol, R2.id.ll_private_protocol})
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_my_about) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if (view.getId() == R.id.ll_user_style) {
            // setViewUnLoging shows tvLoginMsg and setViewLoging hides it, so here its visibility
            // acts as the logged-out flag. When it is hidden but UserCache reports no login, the
            // tap does nothing.
            if (tvLoginMsg.getVisibility() == View.VISIBLE) {
                LoginUtils.goLogin(getActivity());
            } else if (UserCache.isLogin()) {
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            }
        } else if (view.getId() == R.id.ll_user_msg) {
            startActivity(new Intent(getContext(), UserInfoActivity.class));
        } else if (view.getId() == R.id.ll_item_login_out) {
            mPresenter.loginOut(getContext());
        } else if (view.getId() == R.id.ll_fenxiang) {
            startActivity(new Intent(getContext(), ShareActivity.class));
        } else if (view.getId() == R.id.ll_wdsc) {
            startActivity(new Intent(getContext(), CollectionActivity.class));

        } else if (view.getId() == R.id.ll_wdbj) {
            // This row opens WebViewActivity's H5 entry with the H5_WDBJ page key. The ll_wdxx row
            // below uses the overload that takes no key.
            WebViewActivity.lunchH5(getContext(), WebViewActivity.H5_WDBJ);
        } else if (view.getId() == R.id.ll_wdxx) {
            WebViewActivity.lunchH5(getActivity());
        } else if (view.getId() == R.id.ll_elder) {
            startActivity(new Intent(getContext(), ElderActivity.class));
        } else if (view.getId() == R.id.ll_check_up) {
            // noFoundUpdate and errors give the user feedback. Declining the update is just logged.
            CheckUpdateUtils.checkUpdate(getActContext(), "https://update.example/publicService/getVersion", new CheckUpdateUtils.CheckUpdateListener() {
                @Override
                public void noFoundUpdate() {
                    ToastUtil.showToast("当前为最新版本");
                }

                @Override
                public void doNotUpdate() {
                    Log.i("test", "doNotUpdate");
                }

                @Override
                public void error(String error) {
                    ToastUtil.showToast(error);
                }

            });
        } else if (view.getId() == R.id.ll_user_protocol) {
            // The protocol pages use the generic WebViewActivity, with the title and URL passed as
            // extras under its TITLE_KEY and URL_KEY.
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra(WebViewActivity.TITLE_KEY, "用户协议");
            intent.putExtra(WebViewActivity.URL_KEY, "https://policy.example/ggfwwt-gg/user-agreement.html");
            startActivity(intent);
        } else {
            // Reached by ll_private_protocol, the one listed id without a branch of its own.
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra(WebViewActivity.TITLE_KEY, "隐私政策");
            intent.putExtra(WebViewActivity.URL_KEY, "https://policy.example/ggfwwt-gg/privacy-policy.html");
            startActivity(intent);
        }
    }

    //状态修改回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // The subscriber runs on the main thread because it updates views. Codes 200 and 204
        // re-query login state through the presenter, 203 only redraws the unread badge, and any
        // other code is ignored.
        if (messageEvent.getCode() == 200 || messageEvent.getCode() == 204) {
            mPresenter.upUserStyle();
        } else if (203 == messageEvent.getCode()) {
            upMsg();
        }
    }

    @Override
    protected void lazyLoad() {
        // The base class's lazy-load step runs first, then login state is re-queried so the header
        // matches the current session.
        super.lazyLoad();
        mPresenter.upUserStyle();
    }

    /**
     * MyFragment_ViewBinding fills these fields when the view is bound and sets them back to null
     * in its unbind. They can only be used between those two calls.
     */
    @BindView(R2.id.ll_user_msg)
    LinearLayout llUserMsg;
    @BindView(R2.id.tv_login_msg)
    TextView tvLoginMsg;
    @BindView(R2.id.ll_user_style)
    LinearLayout llUserStyle;
    @BindView(R2.id.ll_up_pwd)
    LinearLayout mLlUpPwd;
    @BindView(R2.id.ll_wdbj)
    LinearLayout mLlWdbj;
    @BindView(R2.id.ll_wdxx)
    LinearLayout mLlWdxx;
    @BindView(R2.id.ll_wdsc)
    LinearLayout mLlWdsc;
    @BindView(R2.id.ll_check_up)
    LinearLayout mLlCheckUp;
    @BindView(R2.id.ll_elder)
    LinearLayout mLlElder;
    @BindView(R2.id.ll_login_view)
    LinearLayout mLlLoginView;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.ll_item_login_out)
    LinearLayout mLlItemLoginOut;
    @BindView(R2.id.tv_un_read_msg)
    TextView mTvUnReadMsg;

    @Override
    public void setViewLoging() {
        // Shows the logged-in header with the cached user value passed through StrUtils.getPwdStr.
        // It also reveals the logout row, hides the login prompt and then refreshes the badge.
        mLlLoginView.setVisibility(View.VISIBLE);
        llUserMsg.setVisibility(View.VISIBLE);
        tvLoginMsg.setVisibility(View.GONE);
        mTvUserName.setText(StrUtils.getPwdStr(UserCache.getAac003()));
        llUserMsg.setVisibility(View.VISIBLE);
        mLlItemLoginOut.setVisibility(View.VISIBLE);
        upMsg();


    }

    @Override
    public void setViewUnLoging() {
        // Reverses setViewLoging except for the badge, which keeps its last state. The now-visible
        // tvLoginMsg makes a tap on ll_user_style start login.
        mLlLoginView.setVisibility(View.GONE);
        llUserMsg.setVisibility(View.GONE);
        tvLoginMsg.setVisibility(View.VISIBLE);
        llUserMsg.setVisibility(View.GONE);
        mLlItemLoginOut.setVisibility(View.GONE);
    }

    private void upMsg() {
        Log.e("test", "更新未读消息:my-" + BadgeUtils.getConuts());
        // The badge shows the count when BadgeUtils reports more than zero (for example, 3
        // displays "3") and is hidden for zero or less. The count is read again for each use.
        if (BadgeUtils.getConuts() > 0) {
            mTvUnReadMsg.setVisibility(View.VISIBLE);
            // Concatenating with "" hands setText text to display. TextView.setText(int) would
            // instead treat a number as a string resource id.
            mTvUnReadMsg.setText("" + BadgeUtils.getConuts());
        } else {
            mTvUnReadMsg.setVisibility(View.GONE);
        }
    }
}
