/*
 * Stores the personalised-recommendation choice in a private preferences file and passes it into
 * the ad SDK's configuration when initSdk runs, so the SDK gets whatever value is stored at that
 * moment. getAdSdk hands out the SDK's manager that other code uses to create ad loaders.
 */
package com.zalratec.basdo.study.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalratec.basdo.study.App;

/**
 * The personalised-recommendation switch, kept in SharedPreferences across starts, and the ad
 * SDK set-up that depends on it.
 */
public final class PersonalizedSettings {
    private static final String PREFS = "personalized_settings";
    private static final String KEY_RECOMMEND = "recommend_enabled";

    private PersonalizedSettings() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isRecommendEnabled() {
        // The default is true, so recommendations stay on until the user first turns them off.
        return prefs().getBoolean(KEY_RECOMMEND, true);
    }

    public static void setRecommendEnabled(boolean enabled) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value in memory.
        prefs().edit().putBoolean(KEY_RECOMMEND, enabled).apply();
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AppConfig.getAppKey())
                .appName(AppConfig.getAppName())
                .personalized(isRecommendEnabled())
                .build();
        // The app key and name come from AppConfig, so AppInitializer.init must have run first.
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager getAdSdk() {
        return TTAdSdk.getAdManager();
    }
}
