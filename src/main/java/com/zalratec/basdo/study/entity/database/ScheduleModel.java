/*
 * Holds one week's schedule row and, on demand, its slots and grid cells loaded from LitePal by
 * this row's id. The row must be saved so that it has an id before findModels or findTimeModels
 * can find anything. Neither list has a setter, so both stay null until a find call fills them.
 */
package com.zalratec.basdo.study.entity.database;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * One week's schedule: its label and the date of its Monday. The slots and cells are filled by
 * findTimeModels() and findModels().
 */
public class ScheduleModel extends LitePalSupport implements Serializable {
    private long id;
    private String weekTime;
    private int yearMonday;
    /**
     * This is the Monday's month counted from 1, as DateWeekModel stores it, so Calendar needs
     * monthMonday - 1, as FileUtils.getWeekData does.
     */
    private int monthMonday;
    private int monday;
    private List<ScheduleTimeModel> timeModels;
    private List<ScheduleDetailsModel> detailsModels;

    /** Loads the slots (by position) and the cells (row by row) with their courses. */
    public void findModels() {
        findTimeModels();
        // Ordering by row and then by day puts cell (x, y) at index y * 7 + x, so Wednesday of y =
        // 2 sits at 2 * 7 + 2 = 16; copySchedule pairs the cells of two schedules by this index.
        // The true flag also loads each cell's course.
        detailsModels = LitePal.where("scheduleModel_id = ?", String.valueOf(id))
                .order("positionY, positionX").find(ScheduleDetailsModel.class, true);
        for (ScheduleDetailsModel details : detailsModels) {
            // Clears each loaded cell's back link, so serialising this schedule with its cells
            // does not walk back from each cell into the schedule.
            details.setScheduleModel(null);
        }
    }

    public void findTimeModels() {
        // Sorted by itemPosition, which starts at 1, so list index i holds slot i + 1.
        timeModels = LitePal.where("scheduleModel_id = ?", String.valueOf(id))
                .order("itemPosition").find(ScheduleTimeModel.class);
    }

    public long getId() {
        return id;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public int getYearMonday() {
        return yearMonday;
    }

    public void setYearMonday(int yearMonday) {
        this.yearMonday = yearMonday;
    }

    public int getMonthMonday() {
        return monthMonday;
    }

    public void setMonthMonday(int monthMonday) {
        this.monthMonday = monthMonday;
    }

    public int getMonday() {
        return monday;
    }

    public void setMonday(int monday) {
        this.monday = monday;
    }

    public List<ScheduleTimeModel> getTimeModels() {
        return timeModels;
    }

    public List<ScheduleDetailsModel> getDetailsModels() {
        return detailsModels;
    }
}
