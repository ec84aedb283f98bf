/*
 * Builds the card screen: two four-column grids filled from fixed menu lists, two identity labels
 * masked through StrUtils, the cached city name, and click handling for four views. City choice
 * goes out as a sticky CityEvent carrying the current selection, and CityChooseActivity is then
 * started. The reply comes back as a CityCheckEvent on the main thread, which replaces
 * mCheckCityList and refreshes the city label from CityCache. The QR button first asks the object
 * from EsscUtils for the sign state; the callback then opens the QR screen when signed and the
 * index screen when not.
 */
package com.fenbetor.indexmodule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.R;
import com.fenbetor.indexmodule.contract.SocialCardContract;
import com.fenbetor.indexmodule.presenter.SocialCardPresenter;
import com.fenbetor.indexmodule.ui.adapter.LocalServiceAdapter;
import com.fenbetor.indexmodule.ui.adapter.SocialServiceAdapter;
import com.fenbetor.moduleservice.base.BaseActivity;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.moduleservice.entity.MenuEntity;
import com.fenbetor.moduleservice.event.CityCheckEvent;
import com.fenbetor.moduleservice.event.CityEvent;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;
import com.fenbetor.moduleservice.service.service.ServiceService;
import com.fenbetor.moduleservice.utils.EsscUtils;
import com.fenbetor.moduleservice.utils.StatusBarUtil;
import com.fenbetor.moduleservice.utils.StrUtils;
import com.fenbetor.ylzessc.utils.listener.SignStateListener;

import io.github.prototypez.appjoint.AppJoint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社保卡
 */
public class SocialCardActivity extends BaseActivity<SocialCardPresenter> implements SocialCardContract.View {

    @BindView(R.id.tv_choose_city)
    TextView mTvChooseCity;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_id_number)
    TextView mTvIdNumber;
    @BindView(R.id.tv_qrcode)
    TextView mTvQrCode;
    @BindView(R.id.rv_sycj)
    RecyclerView mRvSycj;
    @BindView(R.id.rv_bdfw)
    RecyclerView mRvBdfw;
    @BindView(R.id.iv_service)
    ImageView mIvMoreService;
    @BindView(R.id.iv_zhuanti_service)
    ImageView mIvZhuantiService;
    @BindView(R.id.view_index_content)
    View mViewIndexContent;

    private LocalServiceAdapter mBdfwAdapter;
    private SocialServiceAdapter mSycjAdapter;

    /**
     * Starts empty and is replaced by each CityCheckEvent. Its current value is wrapped into every
     * new CityEvent, so the chooser opens with the previous pick.
     */
    List<CityChooseEntity.ListEntity> mCheckCityList = new ArrayList<>();  //选中城市集合

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public SocialCardPresenter initPresenter() {
        return new SocialCardPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_social_card;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    public void initSuperData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Passes 0 as the alpha argument and mViewIndexContent as the view that StatusBarUtil
        // adjusts for the translucent status bar.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, mViewIndexContent);
        mSycjAdapter = new SocialServiceAdapter();
        // The four entries from getSycjData fill exactly one row of this four-column grid.
        mRvSycj.setLayoutManager(new GridLayoutManager(this, 4));
        mRvSycj.setAdapter(mSycjAdapter);

        mSycjAdapter.setNewData(getSycjData());
        mSycjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry in this grid only shows the under-construction toast, whatever its
                // position.
                ToastUtil.showToast("建设中...");
            }
        });

        mBdfwAdapter = new LocalServiceAdapter();
        // Six entries over four columns lay out as a row of four and a row of two.
        mRvBdfw.setLayoutManager(new GridLayoutManager(this, 4));
        mRvBdfw.setAdapter(mBdfwAdapter);

        mBdfwAdapter.setNewData(getBdfwData());
        mBdfwAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 4 are passed unchanged as the index to startServiceActivity, and
                // position 5 only shows the toast. Reordering getBdfwData therefore changes which
                // service each tile opens.
                if (position < 5) {
                    AppJoint.service(ServiceService.class).startServiceActivity(SocialCardActivity.this, position);
                } else {
                    ToastUtil.showToast("建设中...");
                }
            }
        });
    }

    /**
     * Returns a fresh list of four entries on each call, each with an empty third argument.
     */
    private List<MenuEntity> getSycjData() {
        List<MenuEntity> menus = new ArrayList<>();
        menus.add(new MenuEntity("就医购药", R.drawable.ic_jygy, ""));
        menus.add(new MenuEntity("景区入园", R.drawable.ic_jqry, ""));
        menus.add(new MenuEntity("图书馆", R.drawable.ic_tsg, ""));
        menus.add(new MenuEntity("酒店入住", R.drawable.ic_jdrz, ""));
        return menus;
    }

    /**
     * The order of these six entries sets the positions used by the click listener in bindView, so
     * only the first five reach ServiceService.
     */
    private List<MenuEntity> getBdfwData() {
        List<MenuEntity> menus = new ArrayList<>();
        menus.add(new MenuEntity("就业创业", R.drawable.ic_jycy, ""));
        menus.add(new MenuEntity("社会保障", R.drawable.ic_shbz, ""));
        menus.add(new MenuEntity("人事人才", R.drawable.ic_rsrc, ""));
        menus.add(new MenuEntity("劳动关系", R.drawable.ic_ldgx, ""));
        menus.add(new MenuEntity("社保卡服务", R.drawable.ic_sbkfw, ""));
        menus.add(new MenuEntity("银行特色服务", R.drawable.ic_yhtsfw, ""));
        return menus;
    }

    @Override
    public void initData() {
        // Both labels pass their cached value through StrUtils.getPwdStr with the same arguments,
        // 3 and 4, before adding the label prefix.
        mTvIdNumber.setText("社会保障号：" + StrUtils.getPwdStr(3, 4, UserCache.getAac002()));
        mTvRealName.setText("姓名：" + StrUtils.getPwdStr(3, 4, UserCache.getAac003()));
        // Reads from CityCache, the same source that onCityCheckEvent reads, so both paths show
        // whatever the cache holds.
        mTvChooseCity.setText(CityCache.getCityName());
    }

    /**
     * 城市选择
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityCheckEvent(CityCheckEvent event) {
        // Takes the event's list by reference, and it is handed back in the next CityEvent.
        mCheckCityList = event.getCheckList();
        mTvChooseCity.setText(CityCache.getCityName());
    }

    @OnClick({R.id.tv_choose_city, R.id.tv_qrcode, R.id.iv_service, R.id.iv_zhuanti_service})
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_choose_city) {
            CityEvent cityEvent = new CityEvent(mCheckCityList);
            // Sets the maximum count to 1 on the event sent to the chooser.
            cityEvent.setMaxCount(1);
            // Posting sticky before startActivity lets CityChooseActivity receive the event even
            // though it subscribes only after it is created.
            EventBus.getDefault().postSticky(cityEvent);
            startActivity(new Intent(SocialCardActivity.this, CityChooseActivity.class));
        } else if (v.getId() == R.id.tv_qrcode) {
            // The result arrives through the listener, so the choice of screen happens inside the
            // callback and not on this line.
            EsscUtils.getYlzEssc().querySignState(new SignStateListener() {
                @Override
                public void signState(boolean isSigned) {
                    if (isSigned) {
                        EsscUtils.getYlzEssc().startEsscQR();
                    } else {
                        EsscUtils.getYlzEssc().startIndex();
                    }
                }
            });
        } else if (v.getId() == R.id.iv_service) {
            // Opens the index screen directly, with no sign-state check.
            EsscUtils.getYlzEssc().startIndex();
        } else if (v.getId() == R.id.iv_zhuanti_service) {
            ToastUtil.showToast("建设中...");
        }
    }

    @Override
    public void showLoading(int resId) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setDialog(MaterialDialog dialog) {

    }

    @Override
    public Activity getActContext() {
        return null;
    }

    @Override
    public void getServiceSucc() {

    }
}
