/*
 * A course row stored by LitePal and Serializable, so the whole object can be put into an Intent
 * or Bundle. It links back to the grid cell it occupies through scheduleDetailsModel, and
 * FileUtils.copySchedule sets both sides of that link when it duplicates a course into another
 * week.
 */
package com.zalratec.basdo.study.entity.database;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A course placed in one grid cell; bgColor is its colour as an ARGB int.
 */
public class CourseModel extends LitePalSupport implements Serializable {
    /**
     * LitePal assigns this when the row is saved, and there is no setter.
     */
    private long id;
    private String courseTitle;
    private String teacher;
    private String classroom;
    private String remarks;
    /**
     * Stored as a full ARGB int, so alpha is kept: 0xFF336699 has alpha FF and is fully opaque.
     */
    private int bgColor;
    /**
     * Setting this link alone does not set the cell's courseModel, which is why copySchedule sets
     * both sides.
     */
    private ScheduleDetailsModel scheduleDetailsModel;

    public long getId() {
        return id;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public ScheduleDetailsModel getScheduleDetailsModel() {
        return scheduleDetailsModel;
    }

    public void setScheduleDetailsModel(ScheduleDetailsModel scheduleDetailsModel) {
        this.scheduleDetailsModel = scheduleDetailsModel;
    }
}
