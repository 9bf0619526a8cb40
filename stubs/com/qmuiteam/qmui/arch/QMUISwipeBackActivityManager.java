// Stand-in for QMUI's arch module (its swipe-back activity manager), which no registry serves.
// The app's screens don't swipe back, so init(application) has nothing to set up.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
