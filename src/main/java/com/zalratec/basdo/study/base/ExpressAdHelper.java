/*
 * Keeps one app-wide helper that remembers the current screen through a weak reference and, each
 * time that screen reports itself visible, requests an express ad sized to it and adds the loaded
 * view to its content frame. bindActivity must run before setVisible, because with no screen bound
 * setVisible does nothing. The weak reference lets a finished screen be collected without being
 * cleared here.
 */
package com.zalratec.basdo.study.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The express ad bound to one screen, shown only while visible.
 */
public final class ExpressAdHelper {
    private static final ExpressAdHelper INSTANCE = new ExpressAdHelper();
    /**
     * Starts empty, so a setVisible call before any bind returns at once instead of failing.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private ExpressAdHelper() {
    }

    public static ExpressAdHelper getInstance() {
        return INSTANCE;
    }

    public void bindActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setVisible(boolean visible) {
        Activity host = activity.get();
        // Hiding the screen, a collected screen or the global ad switch all end the call here, and
        // nothing already added is taken away.
        if (!visible || host == null || AppConfig.adDisabled) {
            return;
        }
        // An accepted height of 0 leaves the height to the ad, while the width comes from
        // AdSizeUtils for this host.
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(host), 0).build();
        PersonalizedSettings.getAdSdk().createAdNative(host).loadNativeExpressAd(slot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    // The first returned ad's view goes on top of the screen's content, so each
                    // visible call that loads adds one more view.
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        ((ViewGroup) host.findViewById(android.R.id.content)).addView(ads.get(0).getExpressAdView());
                    }
                });
    }
}
