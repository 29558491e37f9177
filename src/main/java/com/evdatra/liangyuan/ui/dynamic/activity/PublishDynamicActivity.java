package com.evdatra.liangyuan.ui.dynamic.activity;

import com.evdatra.liangyuan.base.PlainActivity;

/** Publishing a moment. */
public class PublishDynamicActivity extends PlainActivity {
}
