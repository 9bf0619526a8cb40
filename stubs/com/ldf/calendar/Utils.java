// Stands in for the com.ldf.calendar library (not served by any registry): helpers and the mark map.
package com.ldf.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The mark map last given to CalendarViewAdapter.setMarkData; keys are CalendarDate.toString(). */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void saveMarkData(HashMap<String, String> data) {
        markData = data;
    }

    /**
     * Moves child (laid over the calendar in parent) so that its top sits y pixels below the
     * parent's top, by its top margin, over duration ms: y = the month height shows the whole
     * month, y = one cell height leaves one week row.
     */
    public static void scrollTo(CoordinatorLayout parent, RecyclerView child, int y, int duration) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(lp.topMargin, y).setDuration(duration);
        animator.addUpdateListener(a -> {
            lp.topMargin = (int) a.getAnimatedValue();
            parent.updateViewLayout(child, lp);
        });
        animator.start();
    }
}
