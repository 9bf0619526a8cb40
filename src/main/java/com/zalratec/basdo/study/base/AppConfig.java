package com.zalratec.basdo.study.base;

/**
 * Ad and app settings. The app key, code id and Umeng key come from the app's string resources
 * (empty by default) through AppInitializer; the remote config fills the rest at start-up.
 */
public final class AppConfig {
    /** Set when ads must not show: by the remote config, a failed ad SDK init or an empty code id. */
    public static boolean adDisabled;
    /** The ad mode the remote config chose; 0 shows no ad before a gated action. */
    public static int adMode;
    public static String umengAppKey = "";
    private static String appKey = "";
    private static String codeId = "";
    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    private AppConfig() {
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String value) {
        appKey = value;
    }

    public static String getCodeId() {
        return codeId;
    }

    public static void setCodeId(String value) {
        codeId = value;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
