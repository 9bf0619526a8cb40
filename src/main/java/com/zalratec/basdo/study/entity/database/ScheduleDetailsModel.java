package com.zalratec.basdo.study.entity.database;

import android.util.Log;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One cell of the week grid: day positionX (0 is Monday) of slot positionY (0 is the first slot),
 * and the course placed there, if any.
 */
public class ScheduleDetailsModel extends LitePalSupport implements Serializable {
    private long id;
    private int positionX;
    private int positionY;
    private ScheduleModel scheduleModel;
    private CourseModel courseModel;

    public ScheduleDetailsModel() {
    }

    public ScheduleDetailsModel(int positionX, int positionY, ScheduleModel scheduleModel) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.scheduleModel = scheduleModel;
    }

    /** Reloads the course this cell links to (null when the link is empty). */
    public void findCourseModel() {
        courseModel = LitePal.where("id = ?", String.valueOf(id))
                .find(ScheduleDetailsModel.class, true).get(0).courseModel;
    }

    public void print() {
        Log.d("ScheduleDetailsModel", "id=" + id + " x=" + positionX + " y=" + positionY
                + " course=" + (courseModel == null ? null : courseModel.getCourseTitle()));
    }

    public long getId() {
        return id;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setScheduleModel(ScheduleModel scheduleModel) {
        this.scheduleModel = scheduleModel;
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(CourseModel courseModel) {
        this.courseModel = courseModel;
    }
}
