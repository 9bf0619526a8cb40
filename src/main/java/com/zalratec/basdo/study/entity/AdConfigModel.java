package com.zalratec.basdo.study.entity;

import java.util.Map;

/**
 * The config server's answer: a status code, the ad switch, the ad mode and the per-key values.
 */
public class AdConfigModel {
    private int code;
    private int closeAd;
    private int vacation;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
