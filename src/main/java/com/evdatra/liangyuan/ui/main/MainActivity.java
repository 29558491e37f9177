/*
 * A four-tab main screen that keeps one fragment per tab. Each fragment is created lazily the
 * first time its tab is selected and afterwards hidden or shown rather than replaced, so it keeps
 * its state while other tabs are in front. TAGS, TAB_IDS and create share one index order, so
 * adding or moving a tab means changing all three together.
 */
package com.evdatra.liangyuan.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.event.FastClickEvent;
import com.evdatra.liangyuan.event.MainTabEvent;
import com.evdatra.liangyuan.ui.message.fragment.ConversationFragment;
import com.evdatra.liangyuan.vestday.fragments.VestDynamicFragment;
import com.evdatra.liangyuan.vestday.fragments.VestHomeAllFragment;
import com.evdatra.liangyuan.vestday.fragments.VestMatchFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: the home, match, dynamic and message tabs under a tab bar. Selecting a tab posts
 * MainTabEvent; tapping the selected dynamic tab again posts FastClickEvent("dynamic").
 */
public class MainActivity extends AppCompatActivity {

    private static final String[] TAGS = {"home", "match", "dynamic", "message"};
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_match, R.id.tv_tab_dynamic, R.id.tv_tab_message};

    /**
     * Slots stay null until their tab is first selected. selected is -1 until onCreate selects tab
     * 0.
     */
    private final Fragment[] tabs = new Fragment[TAGS.length];
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A per-iteration copy gives each lambda its own effectively final tab number.
            int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> select(index));
        }
        select(0);
    }

    private Fragment create(int index) {
        switch (index) {
            case 0:
                return new VestHomeAllFragment();
            case 1:
                return new VestMatchFragment();
            case 2:
                return new VestDynamicFragment();
            // Any index outside 0 to 2 gets the conversation fragment, which is tab 3 here.
            default:
                return new ConversationFragment();
        }
    }

    private void select(int index) {
        // Reselecting returns early, so no transaction runs and no MainTabEvent is posted.
        if (index == selected) {
            if ("dynamic".equals(TAGS[index])) {
                EventBus.getDefault().post(new FastClickEvent("dynamic"));
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call selected is -1, so there is nothing to hide.
        if (selected >= 0) {
            transaction.hide(tabs[selected]);
        }
        if (tabs[index] == null) {
            tabs[index] = create(index);
            // The fragment is added under its tag, so the fragment manager can find it by name.
            transaction.add(R.id.fl_content, tabs[index], TAGS[index]);
        } else {
            transaction.show(tabs[index]);
        }
        // commitNow applies the change synchronously, so the new fragment is already shown when
        // the colors update and the event is posted.
        transaction.commitNow();
        selected = index;
        // The chosen tab's text is painted the accent color and all the others grey.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? Color.parseColor("#FF5A8C") : Color.parseColor("#999999"));
        }
        EventBus.getDefault().post(new MainTabEvent(TAGS[index]));
    }
}
