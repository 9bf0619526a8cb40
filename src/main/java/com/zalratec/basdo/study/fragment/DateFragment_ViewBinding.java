/*
 * Binds DateFragment's six view fields by id from the given root view, and unbind clears them
 * again.
 */
package com.zalratec.basdo.study.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DateFragment_ViewBinding implements Unbinder {
    private DateFragment target;

    /**
     * Each lookup fails with an error naming the quoted field when the id is missing from the
     * layout or the view has another type. The layout must therefore contain all six ids with
     * these types.
     */
    public DateFragment_ViewBinding(DateFragment dateFragment, View view) {
        this.target = dateFragment;
        dateFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        dateFragment.nongli = Utils.findRequiredViewAsType(view, R.id.nongli, "field 'nongli'", TextView.class);
        dateFragment.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        dateFragment.day = Utils.findRequiredViewAsType(view, R.id.day, "field 'day'", TextView.class);
        dateFragment.tip = Utils.findRequiredViewAsType(view, R.id.tip, "field 'tip'", TextView.class);
        dateFragment.detail = Utils.findRequiredViewAsType(view, R.id.detail, "field 'detail'", TextView.class);
    }

    /**
     * Clears the bound fields, so the fragment no longer holds its destroyed views.
     */
    @Override
    public void unbind() {
        target.topBar = null;
        target.nongli = null;
        target.date = null;
        target.day = null;
        target.tip = null;
        target.detail = null;
        // Target is cleared last because the fields above are reached through it.
        target = null;
    }
}
