/*
 * Billing stand-in: the top-up screen. Payments can't be made here; it only shows its title, and
 * nothing is ever paid.
 */
package com.evdatra.liangyuan.ui.me.activity;

import com.evdatra.liangyuan.base.PlainActivity;

public class TopUpMoneyActivity extends PlainActivity {
}
