package com.evdatra.liangyuan.ui.dynamic.activity;

import com.evdatra.liangyuan.base.PlainActivity;

/** The notices about the user's moments. */
public class DynamicNotifyActivity extends PlainActivity {
}
