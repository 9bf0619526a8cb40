package com.zalratec.basdo.study.entity;

/**
 * A file as DetailsDialog shows it: icon, name, path and size as readable text.
 */
public class FileBean {
    private int iconId;
    private String name;
    private String path;
    private String size;

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }
}
