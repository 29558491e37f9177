/*
 * Tests the random-match fragment, whose tv_random_match button acts according to who is signed
 * in. Hosts start a fast-match request, other users go to the follow-heart call screen, and each
 * refusal from /call/fastMatch opens its own dialog. Call state lives in the CallHelper singleton,
 * so every test clears it before and after. The tests also cover the free video guide, a reply
 * that arrives after the screen has closed, an ongoing call blocking a match, and denied camera
 * and microphone permissions.
 */
package com.evdatra.liangyuan.vestday.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.bean.login.LoginBean;
import com.evdatra.liangyuan.bean.message.CallBean;
import com.evdatra.liangyuan.callhelper.CallConstants;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.FastMatchCardDialog;
import com.evdatra.liangyuan.dialog.FastMatchLevelDialog;
import com.evdatra.liangyuan.dialog.FastMatchNoteDialog;
import com.evdatra.liangyuan.dialog.FastMatchPhoneDialog;
import com.evdatra.liangyuan.ui.fastMatch.FastMatchActivity;
import com.evdatra.liangyuan.ui.fastMatch.FastMatchManager;
import com.evdatra.liangyuan.ui.fllowCall.FllowHeartCallActivity;
import com.evdatra.liangyuan.utils.Shareds;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VestMatchFragmentTest {

    /**
     * Activity from the latest show; the permission test reads its requested permissions and
     * passes it the result.
     */
    private AppCompatActivity activity;
    private View root;

    @After
    public void tearDownScreens() {
        TestSupport.closeScreens();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        // Leaves any channel an earlier test joined, so getToUserId and the in-call checks start
        // clear.
        CallHelper.getInstance().userLeaveChannel();
    }

    @After
    public void tearDown() {
        CallHelper.getInstance().userLeaveChannel();
    }

    private void show(int userId, boolean grant) throws Exception {
        TestSupport.signIn(userId);
        if (grant) {
            // Grants both permissions the match needs before the screen opens; without them a tap
            // only asks for permissions.
            shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        activity = TestSupport.openScreen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VestMatchFragment()).commitNow();
        // Takes the window's root view, so the fragment's views are found whatever container holds
        // them.
        root = activity.findViewById(R.id.tv_random_match).getRootView();
    }

    private void match() {
        // The guard is passed before each tap, so repeated matches within one test are not
        // dropped.
        TestSupport.passClickGuard();
        root.findViewById(R.id.tv_random_match).performClick();
        // Runs the click and any posted work before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started() {
        return shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheVideoTabAndTheFreeVideoGuide() throws Exception {
        show(1001, true);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_call_video_guide).getVisibility());
        // User 1001 has one free video call left, so the guide shows with that count.
        assertEquals("剩余1次免费视频机会，快来试试吧~", ((TextView) root.findViewById(R.id.tv_call_video_guide)).getText().toString());

        Shareds.getInstance().setMyInfo(new Gson().fromJson("{\"user_id\":1001,\"gender\":1,\"is_use_invite_video\":1}",
                LoginBean.UserInfoBean.class));
        // A second fragment is added on top and reads the profile set just above, where
        // is_use_invite_video is 1, so its guide is hidden.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VestMatchFragment()).commitNow();
        // Index 1 is the fragment just added; index 0 still holds the one from show.
        View second = activity.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(View.GONE, second.findViewById(R.id.tv_call_video_guide).getVisibility());
    }

    @Test
    public void aHostsMatchStartsTheCallAndOpensTheMatchScreen() throws Exception {
        show(2011, true);
        match();
        // The match reply names user 1001 as the other side; the call target and the opened screen
        // both follow from it.
        TestSupport.await(() -> FastMatchManager.getInstance().getCallBean() != null
                && FastMatchManager.getInstance().getCallBean().getUser_info().getUser_id() == 1001);
        assertEquals(1001, CallHelper.getInstance().getToUserId());
        assertEquals(FastMatchActivity.class.getName(), started());
    }

    @Test
    public void matchRefusalsOpenTheirDialogs() throws Exception {
        // Each of these users gets a different refusal from /call/fastMatch and is paired by index
        // with the dialog it must open.
        int[] users = {2012, 2013, 2014, 2015};
        Class<?>[] dialogs = {FastMatchPhoneDialog.class, FastMatchCardDialog.class, FastMatchLevelDialog.class, FastMatchNoteDialog.class};
        for (int i = 0; i < users.length; i++) {
            show(users[i], true);
            match();
            Class<?> expected = dialogs[i];
            TestSupport.await(() -> expected.isInstance(ShadowDialog.getLatestDialog()));
        }
        // The last dialog, for user 2015, is the note dialog with the in-call hint.
        assertEquals("您正在通话中，结束后再来速配吧",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());

        Dialog note = ShadowDialog.getLatestDialog();
        // User 2013's reply opens the card dialog, but here the screen is closed before the reply
        // is handled.
        show(2013, true);
        TestSupport.passClickGuard();
        root.findViewById(R.id.tv_random_match).performClick();
        TestSupport.closeScreens();
        // Waits until the HTTP client has no calls in flight, so the reply has come back before
        // the check that it opened nothing.
        TestSupport.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Four requests from the loop plus this one make five, which shows the last request was
        // sent.
        assertEquals(5, TestSupport.requests("/call/fastMatch").size());
        // The latest dialog is still the note dialog, so a reply for a closed screen shows no
        // dialog.
        assertSame(note, ShadowDialog.getLatestDialog());
    }

    @Test
    public void usersGoToTheFollowHeartCallUnlessInACall() throws Exception {
        show(1001, true);
        match();
        assertEquals(FllowHeartCallActivity.class.getName(), started());

        // Starting a video call puts CallHelper into a call, which must keep the next match from
        // opening anything.
        CallHelper.getInstance().sendVideoCall(new Gson().fromJson("{\"user_id\":2001}", CallBean.UserInfoBean.class), 1, null);
        match();
        assertNull(shadowOf(MyApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void aRefusedPermissionOnlyToasts() throws Exception {
        show(1001, false);
        match();
        // Without permissions, the tap toasts the permission reason and asks for both permissions.
        assertEquals(activity.getString(R.string.msg_request_video_match_permission), ShadowToast.getTextOfLatestToast());
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Feeds a denial of both back through the activity, using the request code it actually
        // sent.
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallConstants.PERMISSION_DENIED_TIP, ShadowToast.getTextOfLatestToast());
        // The only started intent is the system permission request; the denial opens no other
        // screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(MyApplication.getInstance()).getNextStartedActivity().getAction());
        assertNull(shadowOf(MyApplication.getInstance()).getNextStartedActivity());
    }
}
