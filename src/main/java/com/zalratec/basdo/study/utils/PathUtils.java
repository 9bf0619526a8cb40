package com.zalratec.basdo.study.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Copies, moves and deletes files and folders; each answers whether it succeeded.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** Copies the file src to dst; a dst that is src itself is left as it is, and answers false. */
    public static boolean copyFile(String src, String dst) {
        try {
            if (new File(src).getCanonicalFile().equals(new File(dst).getCanonicalFile())) {
                return false;
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies the folder src, with all it holds, to the new folder dst. */
    public static boolean copyDirectory(String src, String dst) {
        File[] files = new File(src).listFiles();
        if (files == null || !new File(dst).mkdirs()) {
            return false;
        }
        for (File file : files) {
            String target = dst + "/" + file.getName();
            if (!(file.isDirectory() ? copyDirectory(file.getPath(), target) : copyFile(file.getPath(), target))) {
                return false;
            }
        }
        return true;
    }

    public static boolean moveTo(File file, String dst) {
        return file.renameTo(new File(dst));
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Deletes the folder with all it holds. */
    public static boolean deleteDirectory(String path) {
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!(file.isDirectory() ? deleteDirectory(file.getPath()) : file.delete())) {
                    return false;
                }
            }
        }
        return new File(path).delete();
    }

    /** The time the file was last modified, e.g. "2024-05-01 14:30". */
    public static String getPathInfo(String path) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new File(path).lastModified());
    }
}
