package com.zalratec.basdo.study.ui;

import com.zalratec.basdo.study.base.BaseActivity;

/**
 * Base of the full-screen detail pages (start, launcher, about, player, news, schedule grid).
 */
public abstract class BaseDetailActivity extends BaseActivity {
}
