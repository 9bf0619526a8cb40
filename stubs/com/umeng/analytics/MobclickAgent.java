// Stand-in for the Umeng analytics SDK, an analytics service that is not rebuilt here: it lets the
// app's start-up code run and records nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO, MANUAL
    }
}
