/*
 * Exercises two list adapters in a Robolectric activity, creating and binding view holders by hand
 * instead of through a RecyclerView. One test binds the second item of the profile-function
 * adapter, checks its label and icon resource, and taps it twice to show that the click guard lets
 * only one tap through. The other checks three things about the auto-polling adapter: it reports
 * an endless count, it maps any position back onto its user list by wrapping, and it reports zero
 * items when the list is empty.
 */
package com.evdatra.liangyuan.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.bean.home.RecListBean;
import com.evdatra.liangyuan.bean.me.VestMeFunctionBean;
import com.evdatra.liangyuan.ui.message.adapter.AutoPollAdapter;
import com.evdatra.liangyuan.vestday.adapter.me.MeFunctionAdapter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    @After
    public void tearDown() {
        // Closes the activities each test opened, so screens do not carry over into the next test.
        TestSupport.closeScreens();
    }

    @Test
    public void meFunctionsShowTheirIconAndNameAndTakeOnlyUnhurriedTaps() {
        AppCompatActivity activity = TestSupport.openScreen();
        MeFunctionAdapter adapter = new MeFunctionAdapter(activity);
        // Position 1 is the "setting" entry, which the binding below must render as 设置 with the
        // setting icon.
        adapter.updateItems(Arrays.asList(new VestMeFunctionBean("task"), new VestMeFunctionBean("setting")));
        List<Integer> taps = new ArrayList<>();
        adapter.setOnItemClickListener(taps::add);
        // The FrameLayout only supplies a parent and a context; the holder is never attached to a
        // list, so binding and clicks are driven directly.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("设置", ((TextView) holder.itemView.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(R.mipmap.icon_vest_me_setting,
                shadowOf(((ImageView) holder.itemView.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        TestSupport.passClickGuard();
        // The first click passes the guard and reports position 1; the second comes straight
        // after, lands inside the guard and is dropped, which gives "[1]".
        holder.itemView.findViewById(R.id.ll_main).performClick();
        holder.itemView.findViewById(R.id.ll_main).performClick();
        assertEquals("[1]", taps.toString());
    }

    @Test
    public void autoPollWrapsEndlesslyOverItsUsersAndHasNoneWithoutThem() {
        AppCompatActivity activity = TestSupport.openScreen();
        List<RecListBean.ListBean> users = new Gson().fromJson("{\"list\":[{\"user_id\":1,\"nick_name\":\"甲\"},"
                + "{\"user_id\":2,\"nick_name\":\"乙\"},{\"user_id\":3,\"nick_name\":\"丙\"}]}", RecListBean.class).getList();
        AutoPollAdapter adapter = new AutoPollAdapter(users, activity);
        // With users present, the count is Integer.MAX_VALUE, so the auto-scrolling list never
        // reaches an end.
        assertEquals(Integer.MAX_VALUE, adapter.getItemCount());
        AutoPollAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Position 7 wraps onto a three-user list as 7 % 3 = 1, the second user, so the name must
        // be 乙.
        adapter.onBindViewHolder(holder, 7);
        assertEquals("乙", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());

        adapter.setList(users);
        assertEquals(3, adapter.getListSize());
        // An empty list yields zero rather than the endless count.
        assertEquals(0, new AutoPollAdapter(new ArrayList<>(), activity).getItemCount());
    }
}
