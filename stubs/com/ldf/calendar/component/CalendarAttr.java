// Stands in for the com.ldf.calendar library (not served by any registry): calendar options.
package com.ldf.calendar.component;

public final class CalendarAttr {
    public enum CalendarType { WEEK, MONTH }

    /** The first day of each row. */
    public enum WeekArrayType { Sunday, Monday }
}
