package com.evdatra.liangyuan.ui.fastMatch;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.evdatra.liangyuan.base.PlainActivity;

/** The quick-match call screen. type is the call type (0 voice, 1 video). */
public class FastMatchActivity extends PlainActivity {

    public static void toActivity(int type, boolean isFree) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putBoolean("is_free", isFree);
        ActivityUtils.startActivity(extras, FastMatchActivity.class);
    }
}
