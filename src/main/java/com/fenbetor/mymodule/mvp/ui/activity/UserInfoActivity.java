/*
 * Fills mTvIdCar, mTvName and mTvPhone from UserCache's Aac002, Aac003 and Aac001 values, passing
 * each one through StrUtils.getPwdStr before it is shown. Only initData does any work. If no user
 * is logged in, the text views keep their layout text. A NullPointerException while reading or
 * formatting the cache shows a toast and closes the screen.
 */
package com.fenbetor.mymodule.mvp.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbetor.basiclib.base.BasePresenter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.utils.StrUtils;
import com.fenbetor.mymodule.R;
import com.fenbetor.mymodule.R2;

public class UserInfoActivity extends BaseActivity {
    @BindView(R2.id.ll_title_base_back)
    LinearLayout mLlTitleBaseBack;
    @BindView(R2.id.tv_base_title)
    TextView mTvBaseTitle;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_id_car)
    TextView mTvIdCar;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected String setTitle() {
        return "个人资料";
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initSuperData() {

    }

    @Override
    public void bindView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        try {
            if (UserCache.isLogin()) {
                // All three values go through getPwdStr with the same arguments 3 and 4, so the
                // three fields are formatted alike.
                mTvIdCar.setText(StrUtils.getPwdStr(3, 4, UserCache.getAac002()));
                mTvName.setText(StrUtils.getPwdStr(3, 4, UserCache.getAac003()));
                mTvPhone.setText(StrUtils.getPwdStr(3, 4, UserCache.getAac001()));
            }
        } catch (NullPointerException e) {
            ToastUtil.showToast("个人信息获取有误。");
            // Finishing here keeps the screen from staying open with only some of its fields
            // filled.
            finish();
        }
    }

    @Override
    public void initListener() {

    }
}
