package com.evdatra.liangyuan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.event.FastClickEvent;
import com.evdatra.liangyuan.event.MainTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen, and the app's start: `start` runs the backend stand-in, signs in one of its
 * users, opens the main screen, prints the texts on it and draws it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    private final List<Object> posted = new ArrayList<>();
    private ActivityController<MainActivity> controller;

    @Subscribe
    public void onTab(MainTabEvent event) {
        posted.add("tab " + event.tag);
    }

    @Subscribe
    public void onFastClick(FastClickEvent event) {
        posted.add("again " + event.getTag());
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn(1001);
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.await(() -> !TestSupport.requests("/home/hostList").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        View screen = controller.get().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(screen, texts);
        System.out.println("On screen: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to " + png.getAbsolutePath());
        assertTrue(texts.containsAll(List.of("精选", "找对象", "首页", "速配", "动态")));
        assertTrue(png.length() > 0);
    }

    @Test
    public void tabsSwitchAndAnnounceThemselves() {
        MainActivity activity = controller.get();
        assertEquals("[tab home]", posted.toString());
        activity.findViewById(R.id.tv_tab_match).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_random_match).getVisibility());
        activity.findViewById(R.id.tv_tab_dynamic).performClick();
        activity.findViewById(R.id.tv_tab_dynamic).performClick();
        activity.findViewById(R.id.tv_tab_home).performClick();
        assertEquals("[tab home, tab match, tab dynamic, again dynamic, tab home]", posted.toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("match").isHidden());
    }
}
