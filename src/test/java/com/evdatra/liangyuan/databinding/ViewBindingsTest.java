/*
 * Inflates the view bindings for the app's layouts against one opened screen and checks that the
 * named views come back non-null. One binding field is also checked against its layout id. Two
 * image views are then measured without limits to show that their placeholder drawables give them
 * a nonzero width.
 */
package com.evdatra.liangyuan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @After
    public void tearDown() {
        // Runs after every test, so screens opened through openScreen do not carry over into the
        // next test.
        TestSupport.closeScreens();
    }

    /** Each ViewBinding finds every view it names in its layout (a missing one throws). */
    @Test
    public void everyBindingFindsItsViews() {
        // The inflater takes its resources from the screen opened here, so every binding below
        // inflates in the same activity context.
        LayoutInflater inflater = LayoutInflater.from(TestSupport.openScreen());
        assertNotNull(ActivityMsgNotifySettingBinding.inflate(inflater).tvTitle);
        assertNotNull(ActivityUserVideoShowBinding.inflate(inflater).rvList);
        assertNotNull(DialogAgreeAutoPriviteOneKeyLoginBinding.inflate(inflater).tvAgree);
        DialogAntiFraudBinding antiFraud = DialogAntiFraudBinding.inflate(inflater);
        assertNotNull(antiFraud.viewClickDetail);
        assertNotNull(DialogEditBakNameBinding.inflate(inflater).edContent);
        assertNotNull(DialogGuideUploadVideoCoverBinding.inflate(inflater).tvPublish);
        assertNotNull(DialogLoginPrivacyBinding.inflate(inflater).loginDemoPrivacyEnsure);
        assertNotNull(DialogWomanAccostBinding.inflate(inflater).rvList);
        assertNotNull(LyLayoutPreviewBinding.inflate(inflater).viewPager);
        assertNotNull(VestFragmentMatchBinding.inflate(inflater).magicIndicator);
        assertNotNull(VestFragmentMatchListBinding.inflate(inflater).tvNull);
        VestItemMatchBinding match = VestItemMatchBinding.inflate(inflater);
        assertNotNull(match.videoPlayer);
        // Checks that the field is wired to the view with the layout's cl_match_root id, not just
        // to some non-null view.
        assertEquals(R.id.cl_match_root, match.clMatchRoot.getId());
        assertNotNull(VestItemVideoShowBinding.inflate(inflater).clVideoCall);
        assertNotNull(ViewDashanChatBinding.inflate(inflater).llChat);
        ViewGiftWallBinding giftWall = ViewGiftWallBinding.inflate(inflater);
        assertNotNull(giftWall.tvSendGiftInfo);

        // Placeholder art in wrap_content views has a size of its own, so that it shows.
        for (android.view.View icon : new android.view.View[]{antiFraud.ivAntiFraudInfo, giftWall.ivGiftWallIcon}) {
            // A measure spec of 0 means UNSPECIFIED with size 0, so the view measures to its
            // drawable's natural size; a view with no drawable content would measure 0 wide and
            // fail the check.
            icon.measure(0, 0);
            assertTrue(icon.getMeasuredWidth() > 0);
        }
    }
}
