/*
 * Handles a tap on a city in the picker list. The tapped item is read from the adapter given at
 * construction, not from the adapter passed to the callback. The cache and event are updated only
 * when the city actually changes. The host activity is then closed, so the choice also ends the
 * picker screen.
 */
package com.fenbetor.indexmodule.ui.listener;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.basiclib.utils.ToastUtil;
import com.fenbetor.indexmodule.ui.adapter.CityChooseAdapter;
import com.fenbetor.moduleservice.cache.CityCache;
import com.fenbetor.moduleservice.event.CityCheckEvent;
import com.fenbetor.moduleservice.service.index.entity.CityChooseEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityChooseListener implements BaseQuickAdapter.OnItemClickListener {
    Activity mActivity;
    CityChooseAdapter cityChooseAdapter;

    public CityChooseListener(Activity activity, CityChooseAdapter adapter) {
        mActivity = activity;
        cityChooseAdapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item shows a toast and returns early, which leaves the activity open.
        CityChooseEntity.ListEntity entity = cityChooseAdapter.getItem(position);
        if (entity == null) {
            ToastUtil.showToast("未选择城市");
            return;
        }
        // The event carries a list, so the single chosen entry is wrapped in a one-item list.
        List<CityChooseEntity.ListEntity> list = new ArrayList<>();
        list.add(entity);
        // Picking the city already cached skips saving and the event; only the finish below runs.
        if (!entity.getCode().equals(CityCache.getCityCode())) {
            CityCache.saveCityName(entity.getCodeValue());
            CityCache.saveCityCode(entity.getCode());
            EventBus.getDefault().post(new CityCheckEvent(list));
        }
        mActivity.finish();
    }
}
