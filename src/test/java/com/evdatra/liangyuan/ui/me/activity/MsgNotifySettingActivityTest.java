/*
 * Tests the message-notification settings screen under Robolectric. The vibrate flag is seeded in
 * Shareds and the activity is built. The test then checks that each toggle's icon reflects the
 * stored state. Tapping a toggle must both flip the stored flag and swap its icon, and the back
 * button must finish the screen.
 */
package com.evdatra.liangyuan.ui.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.utils.Shareds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgNotifySettingActivityTest {

    /**
     * Asks the Robolectric shadow which resource id the ImageView's drawable was inflated from, so
     * icons are compared by resource id rather than by pixels.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsStoredStatesAndEachTapFlipsAndStoresIt() {
        // Set before the activity is built, because setup reads the flags into the icons. Sound is
        // not seeded, and the tap below expects it to end up off, so it must start on.
        Shareds.getInstance().setMsgVibrate(false);
        MsgNotifySettingActivity activity = Robolectric.buildActivity(MsgNotifySettingActivity.class).setup().get();
        ImageView sound = activity.findViewById(R.id.iv_sound_on);
        ImageView vibrate = activity.findViewById(R.id.iv_vibrate_on);
        assertEquals(R.mipmap.icon_show_off, iconOf(sound));
        assertEquals(R.mipmap.icon_hide_off, iconOf(vibrate));

        sound.performClick();
        assertFalse(Shareds.getInstance().isMsgSoundOn());
        assertEquals(R.mipmap.icon_hide_off, iconOf(sound));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        vibrate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Shareds.getInstance().isMsgVibrateOn());
        assertEquals(R.mipmap.icon_show_off, iconOf(vibrate));

        // The idle lets the click's posted work run before isFinishing is checked.
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
