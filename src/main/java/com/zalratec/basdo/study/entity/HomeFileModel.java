/*
 * A plain holder for one row of a folder listing, filled through its setters by the code that
 * builds the list. It computes nothing itself, so the date and count text must already be
 * formatted when they are set.
 */
package com.zalratec.basdo.study.entity;

import java.io.File;

/**
 * One entry of a folder listing: name, file, path, modified date (yyyy-MM-dd), item count text
 * (e.g. "3项"), sort flag and icon.
 */
public class HomeFileModel {
    private String fileName;
    private File file;
    private String folderPath;
    private String time;
    /**
     * Kept as display text, not a number, so the stored value cannot be sorted numerically.
     */
    private String count;
    /**
     * Its values are defined by the code that sets it; this class gives them no meaning.
     */
    private int flag;
    private int icon;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
