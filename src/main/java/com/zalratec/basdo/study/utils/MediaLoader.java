/*
 * Walks the whole storage tree on a new thread for each query, matching file extensions
 * case-insensitively against one of three fixed lists. The matches are sorted by name ignoring
 * case and handed to the callback through the activity's UI thread. Results are not cached, so two
 * calls run two full scans.
 */
package com.zalratec.basdo.study.utils;

import android.app.Activity;
import android.text.format.Formatter;

import com.zalratec.basdo.study.entity.MediaModel;
import com.zalratec.basdo.study.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Finds the files of one kind under the storage root (FileUtils.rootPath) on a background thread,
 * by extension: 1 video, 2 image, 3 audio. The list, sorted by name, reaches the callback on the
 * main thread.
 */
public final class MediaLoader {
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "m4a", "amr", "flac", "ogg");

    public interface Callback {
        /**
         * Called once per query on the main thread, with a list that may be empty but is never
         * null.
         */
        void onResult(List<MediaModel> list);
    }

    private MediaLoader() {
    }

    public static void queryType1(Activity activity, Callback callback) {
        query(activity, VIDEO, callback);
    }

    public static void queryType2(Activity activity, Callback callback) {
        query(activity, IMAGE, callback);
    }

    public static void queryType3(Activity activity, Callback callback) {
        query(activity, AUDIO, callback);
    }

    private static void query(Activity activity, List<String> extensions, Callback callback) {
        new Thread(() -> {
            List<MediaModel> list = new ArrayList<>();
            // A fresh list for each query, filled by the recursive walk; only this thread touches
            // it until it is handed over.
            collect(activity, new File(FileUtils.rootPath), extensions, list);
            Collections.sort(list, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            // The background thread holds the activity until this hand-off.
            activity.runOnUiThread(() -> callback.onResult(list));
        }).start();
    }

    private static void collect(Activity activity, File dir, List<String> extensions, List<MediaModel> out) {
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable folders or on an I/O error, and those folders are
        // skipped instead of ending the walk.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // Folders are searched recursively. For files, the text after the last dot is the
            // extension, so "Clip.MP4" gives "mp4"; a name with no dot yields the whole name,
            // which matches only if it equals an extension.
            if (file.isDirectory()) {
                collect(activity, file, extensions, out);
            } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                // The size is formatted with the activity as context, so the units follow the
                // user's locale.
                out.add(new MediaModel(name, file.getAbsolutePath(), Formatter.formatFileSize(activity, file.length())));
            }
        }
    }
}
