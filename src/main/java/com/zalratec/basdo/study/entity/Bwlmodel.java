/*
 * A memo row persisted through LitePal, holding a title and its body text; id has no setter
 * because LitePal assigns it when the row is first saved.
 */
package com.zalratec.basdo.study.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A memo: a title and its content.
 */
public class Bwlmodel extends LitePalSupport {
    private long id;
    private String title;
    private String content;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
