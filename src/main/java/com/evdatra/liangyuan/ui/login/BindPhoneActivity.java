package com.evdatra.liangyuan.ui.login;

import com.evdatra.liangyuan.base.PlainActivity;

/** Binding a phone number to the account. */
public class BindPhoneActivity extends PlainActivity {
}
