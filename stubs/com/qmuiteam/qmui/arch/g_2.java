// Stand-in for QMUI's arch module (its swipe-back activity manager), which no registry serves:
// named as the app calls it. The app's screens don't swipe back, so d(application) has nothing to set up.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class g_2 {
    private g_2() {
    }

    public static void d(Application application) {
    }
}
