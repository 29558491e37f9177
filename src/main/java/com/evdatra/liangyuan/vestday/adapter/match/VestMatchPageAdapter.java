/*
 * Feeds a pager one VestMatchListFragment whose list type is fixed at construction; subclasses
 * pass their own type through the protected constructor.
 */
package com.evdatra.liangyuan.vestday.adapter.match;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdatra.liangyuan.vestday.fragments.VestMatchListFragment;

/**
 * The video match tab's pages: one list of hosts, of the given type ("video" here).
 */
public class VestMatchPageAdapter extends FragmentPagerAdapter {

    private final String type;

    public VestMatchPageAdapter(FragmentManager fm) {
        // Public callers get the "video" list.
        this(fm, "video");
    }

    protected VestMatchPageAdapter(FragmentManager fm, String type) {
        // Only the shown page is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.type = type;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return VestMatchListFragment.getInstance(type);
    }

    @Override
    public int getCount() {
        // A single page, so getItem never reads position.
        return 1;
    }
}
