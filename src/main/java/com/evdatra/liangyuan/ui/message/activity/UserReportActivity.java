package com.evdatra.liangyuan.ui.message.activity;

import com.evdatra.liangyuan.base.PlainActivity;

/** Reporting a user (the "userId" extra). */
public class UserReportActivity extends PlainActivity {
}
