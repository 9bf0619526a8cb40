package com.zalratec.basdo.study.utils;

import android.content.Context;

import java.util.List;

import g.b.a.d_2;
import g.b.a.j_2;

/**
 * Asks for permissions and runs the callback once all of them are granted.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static void request(Context context, Runnable onGranted, String... permissions) {
        j_2.m(context).g(permissions).h(new d_2() {
            @Override
            public void a(List<String> granted, boolean all) {
                if (all) {
                    onGranted.run();
                }
            }
        });
    }
}
