package com.evdatra.liangyuan.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.evdatra.liangyuan.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    /** Each ViewBinding finds every view it names in its layout (a missing one throws). */
    @Test
    public void everyBindingFindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(TestSupport.openScreen());
        assertNotNull(ActivityMsgNotifySettingBinding.inflate(inflater).tvTitle);
        assertNotNull(ActivityUserVideoShowBinding.inflate(inflater).rvList);
        assertNotNull(DialogAgreeAutoPriviteOneKeyLoginBinding.inflate(inflater).tvAgree);
        assertNotNull(DialogAntiFraudBinding.inflate(inflater).viewClickDetail);
        assertNotNull(DialogEditBakNameBinding.inflate(inflater).edContent);
        assertNotNull(DialogGuideUploadVideoCoverBinding.inflate(inflater).tvPublish);
        assertNotNull(DialogLoginPrivacyBinding.inflate(inflater).loginDemoPrivacyEnsure);
        assertNotNull(DialogWomanAccostBinding.inflate(inflater).rvList);
        assertNotNull(LyLayoutPreviewBinding.inflate(inflater).viewPager);
        assertNotNull(VestFragmentMatchBinding.inflate(inflater).magicIndicator);
        assertNotNull(VestFragmentMatchListBinding.inflate(inflater).tvNull);
        assertNotNull(VestItemMatchBinding.inflate(inflater).videoPlayer);
        assertNotNull(VestItemVideoShowBinding.inflate(inflater).clVideoCall);
        assertNotNull(ViewDashanChatBinding.inflate(inflater).llChat);
        assertNotNull(ViewGiftWallBinding.inflate(inflater).tvSendGiftInfo);
    }
}
