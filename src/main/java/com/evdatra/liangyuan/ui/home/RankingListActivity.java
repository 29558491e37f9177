package com.evdatra.liangyuan.ui.home;

import com.evdatra.liangyuan.base.PlainActivity;

/** The ranking lists. */
public class RankingListActivity extends PlainActivity {
}
