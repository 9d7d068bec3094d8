package com.velvafen.tzb123.common;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Subclasses supply two parallel lists indexed by page position. The title list needs at least as
 * many entries as the fragment list, which alone sets the count.
 */
public abstract class CommonPageAdapter extends FragmentPagerAdapter {

    public CommonPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so each position always maps to the same fragment object.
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
