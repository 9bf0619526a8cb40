// Stand-in for the Pangle (穿山甲) ad SDK, an ad service that is not rebuilt here: it lets the app's ad code
// run and answers that there is no ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
