/*
 * A screen with no behaviour of its own beyond PlainActivity, opened through the static
 * toActivity.
 */
package com.evdatra.liangyuan.ui.redPack;

import com.blankj.utilcode.util.ActivityUtils;
import com.evdatra.liangyuan.base.PlainActivity;

/** The daily red-pack tasks. */
public class EveryRedPackActivity extends PlainActivity {

    public static void toActivity() {
        ActivityUtils.startActivity(EveryRedPackActivity.class);
    }
}
