// Stand-in for the Pangle (穿山甲) ad SDK, an ad service that is not rebuilt here: it lets the app's ad code
// run and answers that there is no ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder personalized(boolean personalized) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
