/*
 * toActivity starts the edit screen from the given Context with a plain Intent that carries no
 * extras.
 */
package com.evdatra.liangyuan.ui.home;

import android.content.Context;
import android.content.Intent;

import com.evdatra.liangyuan.base.PlainActivity;

/** Editing one's own profile. */
public class UserEditInfoActivity extends PlainActivity {

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, UserEditInfoActivity.class));
    }
}
