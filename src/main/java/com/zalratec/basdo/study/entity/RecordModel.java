package com.zalratec.basdo.study.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One record of the records calendar, stored through LitePal. date is "year-month-day" without
 * zero padding, the calendar's mark key.
 */
public class RecordModel extends LitePalSupport {
    private int id;
    private String date;
    private String content;

    public RecordModel() {
    }

    public RecordModel(String date, String content) {
        this.date = date;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
