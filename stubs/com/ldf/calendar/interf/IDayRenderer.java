// Stands in for the com.ldf.calendar library (not served by any registry): draws one day cell.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.Day;

/** Implemented by views (DayView): each page adds one copy per cell to its rows. */
public interface IDayRenderer {
    void setDay(Day day);

    void refreshContent();

    IDayRenderer copy();
}
