/*
 * Sends the push receiver's broadcasts through the application and drains the main looper so they
 * are delivered. A clicked push must open the main screen from outside an activity, carrying the
 * push data, the extra and a lower-case scheme. A third-party state report sets
 * RongPushEventListener.needUpdate only for the HUAWEI push type, not for XIAOMI with the same
 * result code.
 */
package com.evdatra.liangyuan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RongPushReceiverTest {

    @Test
    public void aClickedPushOpensTheMainScreenAndHuaweisCodeAsksForAnUpdate() {
        MyApplication app = MyApplication.getInstance();
        app.sendBroadcast(new Intent(RongPushReceiver.ACTION_CLICKED).setPackage(app.getPackageName())
                .putExtra("pushType", "RONG").putExtra("pushData", "{\"im\":\"im_2001\"}").putExtra("extra", "e1"));
        // Broadcasts are queued on the main looper; idling it runs the receiver before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The scheme extra is the push type "RONG" in lower case.
        assertEquals("rong", opened.getStringExtra("scheme"));
        assertEquals("{\"im\":\"im_2001\"}", opened.getStringExtra("pushData"));
        assertEquals("e1", opened.getStringExtra("extra"));
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        app.sendBroadcast(new Intent(RongPushReceiver.ACTION_THIRD_PARTY_STATE).setPackage(app.getPackageName())
                .putExtra("pushType", "XIAOMI").putExtra("resultCode", 907135003L));
        shadowOf(Looper.getMainLooper()).idle();
        // The same result code from another vendor leaves the flag false, so the check depends on
        // the push type as well as on the code.
        assertEquals(false, RongPushEventListener.needUpdate);
        app.sendBroadcast(new Intent(RongPushReceiver.ACTION_THIRD_PARTY_STATE).setPackage(app.getPackageName())
                .putExtra("pushType", "HUAWEI").putExtra("resultCode", 907135003L));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RongPushEventListener.needUpdate);
    }
}
