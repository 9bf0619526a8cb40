/*
 * Decides at launch whether a splash ad is shown, then hands off to MainActivity. initData picks
 * one of two config requests based on the app key and ad code id. Each request writes the ad
 * switch, ad mode and delay into shared static settings, retries on failure, and then calls
 * enterAfterConfig. That posts initAdSdkAndShowSplash after 500 ms, which either opens the main
 * screen at once or initialises the ad SDK and loads a splash ad into the container. The splash
 * error, timeout, skip and countdown-end callbacks all lead to navigateToMain.
 */
package com.zalratec.basdo.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.base.AdSizeUtils;
import com.zalratec.basdo.study.base.AppConfig;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.base.PersonalizedSettings;
import com.zalratec.basdo.study.ui.BaseDetailActivity;
import com.zalratec.basdo.study.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

public class LauncherActivity extends BaseDetailActivity {

    /**
     * Shared by both config requests and starting at 1, so the third consecutive failure (count
     * 1→2→3) stops retrying; at most three requests are sent.
     */
    private int retryCount = 1;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    /** 是否以更小尺寸（4/5）显示开屏广告视图 */
    private boolean useReducedAdSize = false;
    /**
     * Created on the UI thread during construction, so it posts to the main looper; it carries the
     * delayed start queued by enterAfterConfig.
     */
    private final Handler delayHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the launch intent only brings an existing task to the front, this extra instance
        // closes so the screens already open show instead.
        boolean broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (broughtToFront) {
            finish();
            return;
        }
        // Static state shared through BaseActivity is reset before either config request, so it
        // describes this launch.
        BaseActivity.launchTime = 0;
        BaseActivity.freshLaunch = true;
        // The ad config request runs only when the app key is not "1" and an ad code id exists;
        // otherwise the app config request runs with a fixed key.
        if (!"1".equals(AppConfig.getAppKey()) && !TextUtils.isEmpty(AppConfig.getCodeId())) {
            requestAdConfig();
        } else {
            requestAppConfig();
        }
    }

    // 关闭时不使用过渡动画
    @Override
    public void finish() {
        super.finish();
        // Because every exit from this screen goes through finish, including navigateToMain and
        // the brought-to-front case, none of them animates.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android accepts requestWindowFeature only before content is set, so the no-title and
        // fullscreen flags are applied ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // A splash step still waiting would otherwise run after the user has left.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigateToMain() {
        // Reached from several splash callbacks and from the ads-off and init-failure paths; each
        // call starts the main screen and closes the launcher.
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    // 请求广告配置并决定是否开启广告
    private void requestAdConfig() {
        // RxLife.toMain delivers the response on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttpNoBodyParam request = RxHttp.get("api/queryConfigByKey");
        request.add("key", AppConfig.getAppKey());
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // A non-200 code, or a 200 without a config map, falls back to the closeAd
                        // flag alone: ads are off only when it equals 1.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> configMap = adConfigModel.getObj();
                            if (configMap != null) {
                                String status = configMap.get("status");
                                // Status "0" together with the channel's entry equal to "1.1"
                                // switches ads off outright; every other case goes through the
                                // channel rule below.
                                if ("0".equals(status) && "1.1"
                                        .equalsIgnoreCase(configMap.get(getString(R.string.channel)))) {
                                    AppConfig.adDisabled = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    // The ternary binds last: if closeAd is -1, or the channel is
                                    // neither of the two named ones, the channel's entry decides
                                    // (off only for "1.1", case-insensitive); otherwise closeAd ==
                                    // 1 decides. Example: closeAd 0 on one of the two named
                                    // channels gives false, so ads stay on.
                                    AppConfig.adDisabled =
                                            adConfigModel.getCloseAd() == -1
                                                    || !"huawei".equals(channel) && !"vivo".equals(channel)
                                                    ? "1.1".equalsIgnoreCase(
                                                            configMap.get(getString(R.string.channel)))
                                                    : adConfigModel.getCloseAd() == 1;
                                }
                                // Order matters: the vacation value is the base, status "0" forces
                                // mode 0, and a later "1" or "2" from the next entry overrides
                                // both.
                                AppConfig.adMode = adConfigModel.getVacation();
                                if ("0".equals(status)) {
                                    AppConfig.adMode = 0;
                                }
                                String meizu = configMap.get("meizu");
                                if ("1".equals(meizu)) {
                                    AppConfig.adMode = 1;
                                } else if ("2".equals(meizu)) {
                                    AppConfig.adMode = 2;
                                }
                                String baidu = configMap.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        // The entry is a number of minutes turned into
                                        // milliseconds; for example, "5" gives 5 × 60 × 1000 =
                                        // 300000. A non-numeric value leaves the previous delay in
                                        // place.
                                        BaseActivity.adDelayMs =
                                                Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                        enterAfterConfig();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once retries are spent, the launch goes on with whatever ad settings
                        // AppConfig already holds.
                        if (retryCount > 2) {
                            enterAfterConfig();
                        } else {
                            retryCount++;
                            requestAdConfig();
                        }
                    }

                    // The flow is driven only by onNext() and onError(), so completion needs no action.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initUmengAnalytics() {
        // Called only from the ads-enabled branch of initAdSdkAndShowSplash, so this file
        // initialises analytics only when ads are on.
        UMConfigure.init(LauncherActivity.this, AppConfig.umengAppKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdkAndShowSplash() {
        // adDisabled was last written by the config response and by enterAfterConfig; when it is
        // true, the ad SDK is not touched and the main screen opens at once.
        if (!AppConfig.adDisabled) {
            initUmengAnalytics();
            // 初始化穿山甲SDK
            Log.i("广告TAG", "开始初始化");
            // If the SDK already reports a successful init, the splash loads directly instead of
            // waiting for an init callback.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                PersonalizedSettings.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed init turns ads off in AppConfig, so MainActivity.initAds also
                        // skips its ads for this run.
                        AppConfig.adDisabled = true;
                        navigateToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        // 初始化完成后加载开屏广告
                        loadSplashAd();
                    }
                });
            }
        } else {
            navigateToMain();
        }
    }

    //加载开屏广告的方法
    private void loadSplashAd() {
        // 获取当前设备的屏幕实际尺寸
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // 使用适配的广告尺寸
        float expressWidth = AdSizeUtils.getExpressWidth(this);
        int imageWidth = AdSizeUtils.getImageWidth(this);
        int imageHeight = AdSizeUtils.getImageHeight(this);
        // The express height is derived from the image height, so the image height must be read
        // first.
        float expressHeight = AdSizeUtils.getExpressHeight(this, imageHeight);
        // 如果使用更小尺寸，则缩小高度为原来的 4/5
        if (useReducedAdSize) {
            // Example: an express height of 1000 becomes 800, and an image height of 1001 becomes
            // (int)(4004 / 5.0f) = 800. The int product is formed before the float division.
            expressHeight = expressHeight * 4.0f / 5.0f;
            imageHeight = (int) (imageHeight * 4 / 5.0f);
        }
        // 创建一个AdNative对象
        adNative = PersonalizedSettings.getAdSdk().createAdNative(this);
        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight).setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        // The last argument, 3000, is the load timeout in milliseconds; if no ad arrives in time,
        // onTimeout sends the user to the main screen.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                navigateToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取splashView
                View view = ad.getSplashView();
                //把splashView 添加到ViewGroup中
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // 在添加新视图前移除所有已有视图，避免遮挡
                    mSplashContainer.removeAllViews();
                    // 添加开屏广告视图
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // 如果广告被禁用，则禁用可点击性，避免误触
                    if (AppConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    // With no view, no container, or an activity already finishing, the ad is
                    // skipped and the launch moves on.
                    navigateToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        // Skip and countdown end both leave the splash for the main screen, while
                        // clicks and impressions only log.
                        navigateToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        navigateToMain();
                    }
                });
                // The download listener is attached only to ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes,
                                String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes,
                                String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes,
                                String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName,
                                String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                navigateToMain();
            }
        }, 3000);

    }


    /**
     * Same flow as requestAdConfig, but keyed by the package name. It also copies the app name and
     * per-channel entries into AppConfig, and it has no status-plus-"1.1" shortcut before the
     * channel rule.
     */
    private void requestAppConfig() {
        RxHttpNoBodyParam request = RxHttp.get("api/queryConfigByKey");
        request.add("key", "com.keeng.biao.study");
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> configMap = adConfigModel.getObj();
                            if (configMap != null) {
                                AppConfig.setAppName(configMap.get("appName"));
                                AppConfig.setHuawei(configMap.get("huawei"));
                                AppConfig.setVivo(configMap.get("vivo"));
                                AppConfig.setXiaomi(configMap.get("xiaomi"));
                                AppConfig.setOppo(configMap.get("oppo"));
                                AppConfig.setThree(configMap.get("three"));

                                String channel = getString(R.string.channel);
                                AppConfig.adDisabled =
                                        adConfigModel.getCloseAd() == -1
                                                || !"huawei".equals(channel) && !"vivo".equals(channel)
                                                ? "1.1".equalsIgnoreCase(
                                                        configMap.get(getString(R.string.channel)))
                                                : adConfigModel.getCloseAd() == 1;
                                // Same order as in requestAdConfig: the vacation value first, then
                                // status "0", then the later entry, so the last matching rule
                                // wins.
                                AppConfig.adMode = adConfigModel.getVacation();
                                if ("0".equals(configMap.get("status"))) {
                                    AppConfig.adMode = 0;
                                }
                                String meizu = configMap.get("meizu");
                                if ("1".equals(meizu)) {
                                    AppConfig.adMode = 1;
                                } else if ("2".equals(meizu)) {
                                    AppConfig.adMode = 2;
                                }
                                String baidu = configMap.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        BaseActivity.adDelayMs =
                                                Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AppConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                        }
                        enterAfterConfig();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            enterAfterConfig();
                        } else {
                            retryCount++;
                            requestAppConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Single meeting point of both config flows, reached after a response or after retries are
     * spent.
     */
    private void enterAfterConfig() {
        // codeId 为空时关闭广告
        if (TextUtils.isEmpty(AppConfig.getCodeId())) {
            // This overrides any server setting, because loadSplashAd needs the code id to build
            // its AdSlot.
            AppConfig.adDisabled = true;
        }
        // 延迟 500ms 后初始化广告SDK并展示开屏广告
        delayHandler.postDelayed(this::initAdSdkAndShowSplash, 500);
    }

}
