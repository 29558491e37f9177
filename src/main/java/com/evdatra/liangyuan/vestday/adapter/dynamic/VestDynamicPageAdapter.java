package com.evdatra.liangyuan.vestday.adapter.dynamic;

import androidx.fragment.app.FragmentManager;

import com.evdatra.liangyuan.vestday.adapter.match.VestMatchPageAdapter;

/**
 * The dynamic tab's pages: the newest list (type "my"), which reloads when the dynamics change.
 */
public class VestDynamicPageAdapter extends VestMatchPageAdapter {

    public VestDynamicPageAdapter(FragmentManager fm) {
        super(fm, "my");
    }
}
