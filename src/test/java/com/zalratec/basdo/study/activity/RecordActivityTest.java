/*
 * Robolectric tests of the calendar record screen RecordActivity: a MonthPager month grid, a list
 * of RecordModel rows for the chosen day, and a dialog for adding a record. Each test gets a fresh
 * activity and its pager from start(). Tapping a day cell selects it. addRecord goes through the
 * add dialog, and the tests then check the LitePal rows, the shown list and the day marks kept by
 * Utils.loadMarkData. cell() finds a date's view by computing its grid index, and idle() moves the
 * main looper clock on by 500 ms so delayed posts run.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;
import com.zalratec.basdo.study.adapter.RecordAdapter;
import com.zalratec.basdo.study.entity.RecordModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    private RecordActivity activity;
    private MonthPager pager;
    /**
     * A no-argument CalendarDate, which the assertions treat as today's date.
     */
    private final CalendarDate today = new CalendarDate();
    /** A day of this month other than today. */
    private final CalendarDate chosen = new CalendarDate(today.year, today.month, today.day == 1 ? 2 : 1);

    @Before
    public void start() {
        // setup() runs the activity up to resumed, so the pager and its first pages exist.
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        pager = activity.findViewById(R.id.monthPager);
    }

    @Test
    public void addsListsAndDeletesRecordsOnTheChosenDay() {
        // The pager starts on CURRENT_DAY_INDEX, the headers show today's year and month, and
        // today's cell shows its label and background.
        assertEquals(MonthPager.CURRENT_DAY_INDEX, pager.getCurrentItem());
        assertEquals(today.year + "年", text(R.id.tvYearTitle));
        assertEquals(today.month + "月", text(R.id.tvDate));
        View todayCell = cell(today);
        assertEquals("今", ((TextView) todayCell.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.VISIBLE, todayCell.findViewById(R.id.v_today_bg).getVisibility());

        // Tapping a cell selects that day. The saved row's date is chosen.toString(), the same key
        // used for marks.
        cell(chosen).performClick();
        addRecord("背单词");
        List<RecordModel> saved = LitePal.findAll(RecordModel.class);
        assertEquals(1, saved.size());
        assertEquals(chosen.toString(), saved.get(0).getDate());
        assertEquals("背单词", saved.get(0).getContent());
        assertEquals(1, shown().size());

        // Another day lists only its own records; the chosen day keeps its mark.
        cell(today).performClick();
        idle();
        assertTrue(shown().isEmpty());
        // Switching days leaves the chosen day's marker visible.
        assertEquals(View.VISIBLE, cell(chosen).findViewById(R.id.iv_maker).getVisibility());

        cell(chosen).performClick();
        idle();
        // Only one record is listed, so findViewById reaches its delete button directly.
        activity.findViewById(R.id.tv_item_record_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Deletion waits for the confirm dialog. After it, the row, the list entry, the mark key
        // and the cell marker are all gone.
        findByText(confirm.getWindow().getDecorView(), "确定").performClick();
        idle();
        assertTrue(LitePal.findAll(RecordModel.class).isEmpty());
        assertTrue(shown().isEmpty());
        assertFalse(Utils.loadMarkData().containsKey(chosen.toString()));
        assertEquals(View.GONE, cell(chosen).findViewById(R.id.iv_maker).getVisibility());
    }

    @Test
    public void refusesABlankRecord() {
        // Two spaces count as blank. The toast shows and the dialog stays open so the text can be
        // retyped.
        addRecord("  ");
        assertEquals("请输入记录内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LitePal.findAll(RecordModel.class).isEmpty());
    }

    @Test
    public void switchesWeekAndMonthAndPagesBackAndForward() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CalendarViewAdapter adapter = (CalendarViewAdapter) pager.getAdapter();
        // The adapter keeps three page views, indexed by current item modulo 3.
        ViewGroup page = adapter.getPagers().get(pager.getCurrentItem() % 3);
        View typeButton = activity.findViewById(R.id.mPagerTypeIv);

        // The first tap switches to week view: the list's top margin shrinks to one cell height
        // and one of the six grid rows stays visible. The second tap restores month view: the
        // margin equals the full view height and row 6 shows again.
        typeButton.performClick();
        idle();
        assertEquals(pager.getCellHeight(), ((ViewGroup.MarginLayoutParams) list.getLayoutParams()).topMargin);
        int rows = 0;
        for (int r = 0; r < 6; r++) rows += page.getChildAt(r).getVisibility() == View.VISIBLE ? 1 : 0;
        assertEquals(1, rows);
        typeButton.performClick();
        idle();
        assertEquals(pager.getViewHeight(), ((ViewGroup.MarginLayoutParams) list.getLayoutParams()).topMargin);
        assertEquals(View.VISIBLE, page.getChildAt(5).getVisibility());

        // The expected month comes from Calendar, which counts months from 0, hence the +1.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        activity.findViewById(R.id.ivTomorrow).performClick();
        idle();
        assertEquals(MonthPager.CURRENT_DAY_INDEX + 1, pager.getCurrentItem());
        assertEquals((next.get(Calendar.MONTH) + 1) + "月", text(R.id.tvDate));
        // Each ivToday tap pages back one month, so two taps go from +1 to -1.
        activity.findViewById(R.id.ivToday).performClick();
        activity.findViewById(R.id.ivToday).performClick();
        idle();
        assertEquals(MonthPager.CURRENT_DAY_INDEX - 1, pager.getCurrentItem());
    }

    private void addRecord(String content) {
        activity.findViewById(R.id.btn_add_record).performClick();
        // The add button's dialog is the latest one, so its fields are reached through it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_record_content)).setText(content);
        dialog.findViewById(R.id.btn_record_save).performClick();
        // Drains posted work so the list and marks reflect the save.
        idle();
    }

    private void idle() {
        // Also advances the clock 500 ms, so work posted with a delay runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<RecordModel> shown() {
        return ((RecordAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** The day's cell on the current month's page (weeks start on Sunday). */
    private View cell(CalendarDate date) {
        // Only the date matters. The offset of the 1st from Sunday plus the day gives a 0-based
        // index. Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4, so the offset is 3, and day
        // 10 gets index 12, which is row 1, column 5.
        Calendar first = Calendar.getInstance();
        first.set(date.year, date.month - 1, 1);
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + date.day - 1;
        // This always uses the page for CURRENT_DAY_INDEX, so it is only valid while that month is
        // shown.
        ViewGroup page = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(MonthPager.CURRENT_DAY_INDEX % 3);
        return ((ViewGroup) page.getChildAt(index / 7)).getChildAt(index % 7);
    }

    private static View findByText(View view, String text) {
        // Searches depth-first for an exact text match and returns the first hit, or null when
        // none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
