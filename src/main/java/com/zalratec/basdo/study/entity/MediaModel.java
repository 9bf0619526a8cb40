package com.zalratec.basdo.study.entity;

/**
 * One media file found on storage: its name, absolute path and size as readable text (e.g. "1.2 MB").
 */
public class MediaModel {
    private final String name;
    private final String path;
    private final String size;

    public MediaModel(String name, String path, String size) {
        this.name = name;
        this.path = path;
        this.size = size;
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
