package com.zalratec.basdo.study.util;

import android.app.Application;

import com.keeng.biao.study.R;
import com.zalratec.basdo.study.base.AppConfig;

import rxhttp.wrapper.param.RxHttp;

/**
 * Start-up settings from the app's string resources: the ad app key, code id, Umeng key and the
 * config server's base URL.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
        AppConfig.setAppKey(application.getString(R.string.ad_app_key));
        AppConfig.setCodeId(application.getString(R.string.ad_code_id));
        AppConfig.umengAppKey = application.getString(R.string.umeng_app_key);
        RxHttp.setBaseUrl(application.getString(R.string.config_base_url));
    }
}
