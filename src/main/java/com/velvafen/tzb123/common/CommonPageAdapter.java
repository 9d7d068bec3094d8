/*
 * Serves ViewPager pages from a fragment list and a title list that subclasses supply, using the
 * page position as the index into both. Both getters are called on every lookup, so the two lists
 * must stay aligned. For example, with three fragments and two titles, getPageTitle(2) throws
 * IndexOutOfBoundsException.
 */
package com.velvafen.tzb123.common;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public abstract class CommonPageAdapter extends FragmentPagerAdapter {

    public CommonPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentList().get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone; the title list is not checked against
        // it.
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
