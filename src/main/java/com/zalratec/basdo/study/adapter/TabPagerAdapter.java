/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size.
 */
package com.zalratec.basdo.study.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalratec.basdo.study.ui.BaseUiFragment;

import java.util.List;

/**
 * The main screen's pages, one fragment each, in tab order.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseUiFragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<BaseUiFragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page reaches RESUMED and the
        // others stay STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call. FragmentPagerAdapter calls getItem only when
        // the fragment manager does not already hold that page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
