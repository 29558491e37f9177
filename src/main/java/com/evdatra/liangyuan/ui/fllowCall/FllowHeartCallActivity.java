package com.evdatra.liangyuan.ui.fllowCall;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.evdatra.liangyuan.base.PlainActivity;

/** The follow-your-heart call screen. type is the call type (0 voice, 1 video). */
public class FllowHeartCallActivity extends PlainActivity {

    public static void toActivity(int type, boolean isFree) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putBoolean("is_free", isFree);
        ActivityUtils.startActivity(extras, FllowHeartCallActivity.class);
    }
}
