package com.velvafen.tzb123.common;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的ViewPager适配器(androidx): 子类给出页面列表和标题列表, 两者按位置对应
 */
public abstract class BaseCommonPageAdapter extends FragmentPagerAdapter {

    public BaseCommonPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentList().get(position);
    }

    @Override
    public int getCount() {
        return getFragmentList().size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return getPageTitleList().get(position);
    }

    public abstract List<Fragment> getFragmentList();

    public abstract List<String> getPageTitleList();
}
