/*
 * toActivity starts the profile screen from the given Context, with the user id as an int extra
 * under user_id, which the screen must read.
 */
package com.evdatra.liangyuan.ui.home;

import android.content.Context;
import android.content.Intent;

import com.evdatra.liangyuan.base.PlainActivity;

/** A user's profile. */
public class UserDetailNewActivity extends PlainActivity {

    public static void toActivity(Context context, int userId) {
        context.startActivity(new Intent(context, UserDetailNewActivity.class).putExtra("user_id", userId));
    }
}
