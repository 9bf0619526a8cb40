/*
 * Adapts a Kotlin five-argument function to NestedScrollView's scroll callback, forwarding the
 * view, the new X and Y, and the old X and Y in that order; the function's return value is
 * ignored.
 */
package com.zalratec.basdo.study.activity.schedule;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function5;

public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    private final Function5 callback;

    public ScrollChangeListener(Function5 callback) {
        this.callback = callback;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.callback.invoke(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
