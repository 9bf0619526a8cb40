/*
 * Runs a permission request through XXPermissions for the given context and calls onGranted only
 * when the callback reports every requested permission granted; a partial grant runs nothing here.
 */
package com.zalratec.basdo.study.utils;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Asks for permissions and runs the callback once all of them are granted.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static void request(Context context, Runnable onGranted, String... permissions) {
        XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    onGranted.run();
                }
            }
        });
    }
}
