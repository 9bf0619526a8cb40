package com.zalratec.basdo.study.util;

/**
 * File, asset and schedule helpers the screens share.
 */
public final class FileUtils {

    // Copy lists and image grid (asset files)



    // Schedules



    // Media and the folder picker (storage)



    private FileUtils() {
    }
}
