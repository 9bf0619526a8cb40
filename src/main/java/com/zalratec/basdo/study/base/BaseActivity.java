package com.zalratec.basdo.study.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: content from getLayoutId(), ButterKnife binding, initView() then
 * initData(), a loading dialog, banner ads and the ad gate in front of a screen's gated action.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** When the gate last showed an ad; LauncherActivity resets it on every real launch. */
    public static long launchTime;
    /** Set on a real launch, so the first gated action after it shows an ad whatever the interval. */
    public static boolean freshLaunch;
    /** The least time between two gate ads, set by the remote config. */
    public static int adDelayMs;

    protected Activity mActivity;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /** The screen's gated action, run by requestAction() once the ad gate lets it through. */
    protected void performAction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (hasSubscribers()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    private boolean hasSubscribers() {
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    public void showLoading(String message) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Fills the banner container with a banner ad, or hides both containers when ads are off or
     * no ad comes.
     */
    protected void loadBanners(ViewGroup container, ViewGroup second) {
        if (AppConfig.adDisabled) {
            hideBanners(container, second);
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(this), 60).build();
        PersonalizedSettings.getAdSdk().createAdNative(this).loadBannerExpressAd(slot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        hideBanners(container, second);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        container.removeAllViews();
                        container.addView(ads.get(0).getExpressAdView());
                        container.setVisibility(View.VISIBLE);
                    }
                });
    }

    private static void hideBanners(ViewGroup container, ViewGroup second) {
        for (ViewGroup group : new ViewGroup[]{container, second}) {
            if (group != null) {
                group.setVisibility(View.GONE);
            }
        }
    }

    /** The ad gate in front of the screen's action; the action runs after it in every case. */
    protected void requestAction() {
        runAdGate(this::performAction);
    }

    public void runAdGate(Runnable action) {
        long now = System.currentTimeMillis();
        if (AppConfig.adDisabled || AppConfig.adMode == 0
                || (!freshLaunch && now - launchTime < adDelayMs)) {
            action.run();
            return;
        }
        freshLaunch = false;
        launchTime = now;
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId()).build();
        PersonalizedSettings.getAdSdk().createAdNative(this).loadFullScreenVideoAd(slot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        action.run();
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        ad.setFullScreenVideoAdInteractionListener(action::run);
                        ad.showFullScreenVideoAd(BaseActivity.this);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
