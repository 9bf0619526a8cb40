/*
 * Collects helpers the screens share: reading text lines and image URLs from the app's assets,
 * copying a line to the clipboard, creating, copying and labelling week schedules, and the storage
 * root path. The schedule helpers build on each other. newSchedule saves the week row, its slots
 * and a seven-wide grid of empty cells. copySchedule calls newSchedule and then matches cells by
 * index. getWeekData turns a schedule's stored Monday into header labels. Every member is static
 * and the class cannot be instantiated.
 */
package com.zalratec.basdo.study.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.zalratec.basdo.study.App;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * File, asset and schedule helpers the screens share.
 */
public final class FileUtils {

    // Copy lists and image grid (asset files)

    /** The lines of an asset text file. */
    public static ArrayList<String> loadLines(String assetName) {
        // On a missing or unreadable asset the stack trace is printed and the lines read so far
        // are returned, possibly none but never null.
        ArrayList<String> lines = new ArrayList<>();
        // UTF-8 is named so the result does not depend on the device's default charset, and
        // try-with-resources closes the stream even on error.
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
        // This replaces whatever the clipboard held; "text" is only the clip's label.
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

    private static final String[][] DEFAULT_TIMES = {
            {"08:00", "08:45"}, {"08:55", "09:40"}, {"10:00", "10:45"}, {"10:55", "11:40"},
            {"14:00", "14:45"}, {"14:55", "15:40"}, {"16:00", "16:45"}, {"16:55", "17:40"},
            {"19:00", "19:45"}, {"19:55", "20:40"}};
    /**
     * Index 0 is Monday, matching positionX 0 in the grid.
     */
    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    /**
     * Saves a schedule for the picked week with a copy of the given slots (the default day when
     * null) and an empty cell for each day of each slot.
     */
    public static ScheduleModel newSchedule(DateWeekModel pickerModel, List<ScheduleTimeModel> timeModels) {
        ScheduleModel schedule = new ScheduleModel();
        schedule.setWeekTime(pickerModel.getWeekTime());
        schedule.setYearMonday(pickerModel.getYear());
        schedule.setMonthMonday(pickerModel.getMonth());
        schedule.setMonday(pickerModel.getDay());
        // The schedule is saved first so it has an id before the slots and cells that point to it
        // are saved.
        schedule.save();
        // Without a list there are ten default slots, otherwise as many as given; for example, 6
        // slots give 6 * 7 = 42 cells.
        int slots = timeModels == null ? DEFAULT_TIMES.length : timeModels.size();
        for (int y = 0; y < slots; y++) {
            if (timeModels == null) {
                new ScheduleTimeModel(y + 1, DEFAULT_TIMES[y][0], DEFAULT_TIMES[y][1], schedule).save();
            } else {
                ScheduleTimeModel time = timeModels.get(y);
                // Only the times are copied into a new row for this schedule, and the given rows
                // stay with their own schedule.
                new ScheduleTimeModel(y + 1, time.getStartTime(), time.getEndTime(), schedule).save();
            }
            // One cell is saved for each weekday, so every slot row holds exactly 7 cells.
            for (int x = 0; x < 7; x++) {
                new ScheduleDetailsModel(x, y, schedule).save();
            }
        }
        return schedule;
    }

    /** A new schedule for the picked week with the source's slots and a copy of each of its courses. */
    public static ScheduleModel copySchedule(DateWeekModel pickerModel, ScheduleModel source) {
        // Passing the source's slots gives the copy the same slot count, so both grids hold slots
        // * 7 cells in the same order. The source must already have run findModels, or its lists
        // are null.
        ScheduleModel copy = newSchedule(pickerModel, source.getTimeModels());
        // Reloads the new, empty cells in row-then-day order so that index i here matches index i
        // in the source.
        copy.findModels();
        for (int i = 0; i < copy.getDetailsModels().size(); i++) {
            CourseModel from = source.getDetailsModels().get(i).getCourseModel();
            if (from == null) {
                continue;
            }
            ScheduleDetailsModel details = copy.getDetailsModels().get(i);
            CourseModel course = new CourseModel();
            course.setCourseTitle(from.getCourseTitle());
            course.setTeacher(from.getTeacher());
            course.setClassroom(from.getClassroom());
            course.setRemarks(from.getRemarks());
            course.setBgColor(from.getBgColor());
            // The link is made both ways: the course points to its cell, and the cell is saved
            // again pointing to the course.
            course.setScheduleDetailsModel(details);
            course.save();
            details.setCourseModel(course);
            details.save();
        }
        return copy;
    }

    /**
     * The grid header of the schedule's week: entry 0 holds "month"; entries 1 to 7 (Monday to
     * Sunday) hold "day", "week" and "isToday" ("1" for today, else "0").
     */
    public static List<Map<String, String>> getWeekData(ScheduleModel schedule) {
        List<Map<String, String>> data = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // Today is cloned before day is moved, so it keeps the current date for the isToday check.
        Calendar today = (Calendar) day.clone();
        // The month is stored counting from 1, so 1 is subtracted for Calendar. The time of day
        // stays as now, and only dates are compared.
        day.set(schedule.getYearMonday(), schedule.getMonthMonday() - 1, schedule.getMonday());
        Map<String, String> month = new HashMap<>();
        month.put("month", schedule.getMonthMonday() + "月");
        data.add(month);
        for (String weekName : WEEK_NAMES) {
            Map<String, String> entry = new HashMap<>();
            // A schedule whose Monday is 30 December gives "12/30", "12/31", "1/1" and so on up to
            // "1/5", while the header still reads December.
            entry.put("day", (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH));
            entry.put("week", weekName);
            // Comparing the year and the day of year ignores the time of day.
            boolean isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            entry.put("isToday", isToday ? "1" : "0");
            data.add(entry);
            // add rolls over the ends of months and years.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return data;
    }


    // Media and the folder picker (storage)

    /** The storage root that the media lists and the folder picker start from. */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();


    private FileUtils() {
    }
}
