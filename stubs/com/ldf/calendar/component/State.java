// Stands in for the com.ldf.calendar library (not served by any registry): a day cell's state.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
