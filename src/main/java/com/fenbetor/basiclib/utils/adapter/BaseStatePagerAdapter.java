package com.fenbetor.basiclib.utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * State pager over a fixed list of fragments, one page each in list order. Pages that scroll away
 * are destroyed and keep only their saved state.
 */
public class BaseStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragmentList;

    /**
     * The list is used as it is; call notifyDataSetChanged after changing it.
     */
    public BaseStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
