/*
 * Binds BwlActivity's list and top-bar views by id and clears them on unbind.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BwlActivity_ViewBinding implements Unbinder {
    private BwlActivity target;

    public BwlActivity_ViewBinding(BwlActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted field name appears in that error.
        target.list = ((RecyclerView) Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class));
        target.topbar = ((QMUITopBarLayout) Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class));
    }

    @Override
    public void unbind() {
        target.list = null;
        target.topbar = null;
        // Dropping target afterwards leaves this binder holding no activity.
        target = null;
    }
}
