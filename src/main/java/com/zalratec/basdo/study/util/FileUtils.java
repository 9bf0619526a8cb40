package com.zalratec.basdo.study.util;

/**
 * File, asset and schedule helpers the screens share.
 */
public final class FileUtils {

    // Copy lists and image grid (asset files)



    // Schedules



    // Media and the folder picker (storage)

    /** The storage root that the media lists and the folder picker start from. */
    public static String rootPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();


    private FileUtils() {
    }
}
