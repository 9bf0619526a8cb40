/*
 * Application subclass that starts the process-wide libraries once and keeps a static reference to
 * itself. attachBaseContext installs MultiDex first, then onCreate stores the instance and runs
 * the initializers in sequence.
 */
package com.zalratec.basdo.study;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.zalratec.basdo.study.base.AppConfig;
import com.zalratec.basdo.study.util.AppInitializer;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * Returns the instance stored in onCreate, so it is null if called before onCreate has run.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, ahead of onCreate, so that classes in secondary dex
        // files can be loaded when the initializers use them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so getContext already returns this object while the initializers below run.
        instance = this;

        XXPermissions.setScopedStorage(true);

        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }
}
