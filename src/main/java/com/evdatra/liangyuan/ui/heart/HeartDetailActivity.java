/*
 * toActivity starts this screen through ActivityUtils, so callers need no Context. The user id
 * travels in the extras under the key user_id.
 */
package com.evdatra.liangyuan.ui.heart;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.evdatra.liangyuan.base.PlainActivity;

/** The intimacy with a user. */
public class HeartDetailActivity extends PlainActivity {

    public static void toActivity(int userId) {
        Bundle extras = new Bundle();
        extras.putInt("user_id", userId);
        ActivityUtils.startActivity(extras, HeartDetailActivity.class);
    }
}
