/*
 * One start and end pair of a schedule's timetable, stored by LitePal with a link to its schedule.
 * Times are kept as given text such as "08:00", so nothing here checks their format or that the
 * start comes before the end.
 */
package com.zalratec.basdo.study.entity.database;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One time slot of a schedule; itemPosition counts from 1.
 */
public class ScheduleTimeModel extends LitePalSupport implements Serializable {
    private long id;
    /**
     * FileUtils.newSchedule sets this from its loop index plus one, so ordering by it keeps the
     * slots in grid-row order.
     */
    private int itemPosition;
    private String startTime;
    private String endTime;
    private ScheduleModel scheduleModel;

    public ScheduleTimeModel() {
    }

    public ScheduleTimeModel(int itemPosition, String startTime, String endTime, ScheduleModel scheduleModel) {
        this.itemPosition = itemPosition;
        this.startTime = startTime;
        this.endTime = endTime;
        this.scheduleModel = scheduleModel;
    }

    public long getId() {
        return id;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
