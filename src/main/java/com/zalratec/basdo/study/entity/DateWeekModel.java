/*
 * Builds the weeks for the week picker. getModels finds the Monday of the current week and steps
 * seven days forward for each entry, and each entry keeps its Monday's date and a Monday-to-Sunday
 * label. getPickerData pulls those labels out in the same order for the picker.
 */
package com.zalratec.basdo.study.entity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * One week, Monday to Sunday, for the week picker: the date of its Monday and its label.
 */
public class DateWeekModel {
    private final int year;
    private final int month;
    private final int day;
    private final String weekTime;

    private DateWeekModel(Calendar monday) {
        year = monday.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to store January as 1.
        month = monday.get(Calendar.MONTH) + 1;
        day = monday.get(Calendar.DAY_OF_MONTH);
        Calendar sunday = (Calendar) monday.clone();
        // The Monday is cloned first so that adding six days for Sunday leaves the caller's
        // calendar untouched; getModels keeps stepping that same calendar.
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        weekTime = String.format(Locale.CHINA, "%d.%02d.%02d - %d.%02d.%02d", year, month, day,
                sunday.get(Calendar.YEAR), sunday.get(Calendar.MONTH) + 1, sunday.get(Calendar.DAY_OF_MONTH));
    }

    /** count weeks, from the one holding today on. */
    public static ArrayList<DateWeekModel> getModels(int count) {
        Calendar monday = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, and (d + 5) % 7 gives the days since
        // Monday: Monday 2 gives 0, Wednesday 4 gives 2 and Sunday 1 gives 6.
        int fromMonday = (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        monday.add(Calendar.DAY_OF_MONTH, -fromMonday);
        ArrayList<DateWeekModel> models = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            models.add(new DateWeekModel(monday));
            monday.add(Calendar.DAY_OF_MONTH, 7);
        }
        return models;
    }

    /** The weeks' labels, in the same order. */
    public static String[] getPickerData(ArrayList<DateWeekModel> models) {
        String[] data = new String[models.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = models.get(i).weekTime;
        }
        return data;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
