package com.zalratec.basdo.study.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.zalratec.basdo.study.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * File, asset and schedule helpers the screens share.
 */
public final class FileUtils {

    // Copy lists and image grid (asset files)

    /** The lines of an asset text file. */
    public static ArrayList<String> loadLines(String assetName) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open(assetName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    /** A tapped copy-list line: copied to the clipboard. */
    public static void openItem(Context context, String line) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", line));
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    public static ArrayList<String> getCoupleAvatars() {
        return listAssetImages("couple");
    }

    public static ArrayList<String> getMomentBackgrounds() {
        return listAssetImages("moment");
    }

    private static ArrayList<String> listAssetImages(String folder) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (String name : App.getContext().getAssets().list(folder)) {
                paths.add("file:///android_asset/" + folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }


    // Schedules



    // Media and the folder picker (storage)



    private FileUtils() {
    }
}
