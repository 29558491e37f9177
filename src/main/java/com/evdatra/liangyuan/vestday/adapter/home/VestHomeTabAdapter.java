/*
 * Feeds the home pager a fixed two pages, each a VestMatchListFragment of type "home".
 */
package com.evdatra.liangyuan.vestday.adapter.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdatra.liangyuan.vestday.fragments.VestMatchListFragment;

/**
 * The home tab's two pages, each a host list.
 */
public class VestHomeTabAdapter extends FragmentPagerAdapter {

    public VestHomeTabAdapter(FragmentManager fm) {
        // Only the shown page is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the pager holds no fragment for a position; later it reuses the one it
        // has.
        return VestMatchListFragment.getInstance("home");
    }

    @Override
    public int getCount() {
        return 2;
    }
}
