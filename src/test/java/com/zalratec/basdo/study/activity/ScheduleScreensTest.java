/*
 * Robolectric tests of the weekly timetable screens: the schedule list (ScheduleFragment), the
 * week grid (ScheduleModifyActivity), the course editor (CourseModifyActivity) and the time-slot
 * editor (ScheduleTimeModifyActivity). Schedules are created with FileUtils.newSchedule for weeks
 * from DateWeekModel.getModels(21) and stored in LitePal together with their time slots, detail
 * cells and linked courses. The tests build that data directly, start a screen with one
 * Serializable extra, and check both the views and the rows read back from LitePal. Several
 * screens load on a worker thread, so await() polls a condition while draining the main looper.
 * clickDialog() taps a dialog entry by its exact text.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.activity.schedule.CourseModifyActivity;
import com.zalratec.basdo.study.activity.schedule.ScheduleModifyActivity;
import com.zalratec.basdo.study.activity.schedule.ScheduleTimeModifyActivity;
import com.zalratec.basdo.study.adapter.ScheduleAdapter;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;
import com.zalratec.basdo.study.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScheduleScreensTest {
    /**
     * Week models identified by getWeekTime(), which is also the text of the week picker's
     * entries. The tests use indices 0 to 3.
     */
    private final List<DateWeekModel> weeks = DateWeekModel.getModels(21);

    @Test
    public void listShowsNewestWeekFirstCreatesThroughThePickerAndRefusesATakenWeek() throws Exception {
        // With schedules for weeks 0 and 2, the list shows week 2's schedule at position 0.
        FileUtils.newSchedule(weeks.get(0), null);
        FileUtils.newSchedule(weeks.get(2), null);
        ScheduleFragment activity = start(ScheduleFragment.class, null, null);
        ScheduleAdapter adapter = (ScheduleAdapter) ((RecyclerView) activity.findViewById(ViewIds.recyclerView)).getAdapter();
        assertEquals(weeks.get(2).getWeekTime(), adapter.getItem(0).getWeekTime());

        // The add button opens a week picker. Week 2 already has a schedule, so only a toast
        // shows; week 1 is then created.
        activity.findViewById(ViewIds.addButton).performClick();
        idle();
        clickDialog(weeks.get(2).getWeekTime());
        assertEquals("该时间的课程表已存在！", ShadowToast.getTextOfLatestToast());
        clickDialog(weeks.get(1).getWeekTime());
        // Creation finishes off the main thread, so the test waits for the third item. Week 1 then
        // sits at position 0, and the grid editor is started for it with the "scheduleModel"
        // extra.
        await(() -> adapter.getItemCount() == 3);
        assertEquals(weeks.get(1).getWeekTime(), adapter.getItem(0).getWeekTime());
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleModifyActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(weeks.get(1).getWeekTime(), ((ScheduleModel) grid.getSerializableExtra("scheduleModel")).getWeekTime());
    }

    @Test
    public void longPressCopiesSlotsAndCoursesToAnotherWeekOrDeletes() throws Exception {
        ScheduleModel source = FileUtils.newSchedule(weeks.get(0), null);
        // findModels() loads the schedule's related rows, which are needed before
        // getDetailsModels() is indexed.
        source.findModels();
        addCourse(source.getDetailsModels().get(9), "数学");
        ScheduleFragment activity = start(ScheduleFragment.class, null, null);
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        ScheduleAdapter adapter = (ScheduleAdapter) list.getAdapter();

        // Long-press opens a menu. Copying to week 3 gives a schedule with 10 time slots and the
        // course in cell 9.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        clickDialog("复制");
        clickDialog(weeks.get(3).getWeekTime());
        await(() -> adapter.getItemCount() == 2);
        ScheduleModel copy = adapter.getItem(0);
        copy.findModels();
        assertEquals(weeks.get(3).getWeekTime(), copy.getWeekTime());
        assertEquals(10, copy.getTimeModels().size());
        assertEquals("数学", copy.getDetailsModels().get(9).getCourseModel().getCourseTitle());
        // Two CourseModel rows exist afterwards, so the copy got its own course row rather than
        // sharing the original.
        assertEquals(2, LitePal.findAll(CourseModel.class).size());

        // Position 0 is now the copy. Deleting it takes a menu tap plus a confirmation, and
        // afterwards its row is gone from LitePal.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        clickDialog("删除");
        clickDialog("确定");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.getItemCount());
        assertNull(LitePal.find(ScheduleModel.class, copy.getId()));
    }

    @Test
    public void gridShowsTheWeekSlotsAndCoursesAndRoutesCellTaps() throws Exception {
        ScheduleModel schedule = FileUtils.newSchedule(weeks.get(0), null);
        schedule.findModels();
        CourseModel course = addCourse(schedule.getDetailsModels().get(8), "英语");
        ScheduleModifyActivity activity = start(ScheduleModifyActivity.class, "scheduleModel",
                LitePal.find(ScheduleModel.class, schedule.getId()));
        RecyclerView cells = activity.findViewById(ViewIds.rv_schedule_details);
        // The grid's adapter is attached only after a background load, so the test waits for it.
        await(() -> cells.getAdapter() != null);

        // The month header and the first day label come from the Monday of the stored week.
        assertEquals(schedule.getMonthMonday() + "月", text(activity.findViewById(ViewIds.tv_month)));
        assertEquals(schedule.getMonthMonday() + "/" + schedule.getMonday(), text(activity.findViewById(ViewIds.tv_day_1)));
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. (d + 5) % 7 maps Monday (2) to 0 and
        // Sunday (1) to 6, matching the columns. Only today's column has a background.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int[] days = {ViewIds.ll_day_1, ViewIds.ll_day_2, ViewIds.ll_day_3, ViewIds.ll_day_4, ViewIds.ll_day_5,
                ViewIds.ll_day_6, ViewIds.ll_day_7};
        assertNotNull(activity.findViewById(days[today]).getBackground());
        assertNull(activity.findViewById(days[(today + 1) % 7]).getBackground());
        RecyclerView times = activity.findViewById(ViewIds.rv_schedule_time);
        // A new schedule's first slot starts at 08:00.
        assertEquals("08:00", text(times.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_start_time)));
        assertEquals("英语", text(cell(cells, 8)));
        assertEquals("", text(cell(cells, 0)));

        ((View) cell(cells, 0).getParent()).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseModifyActivity.class.getName(), editor.getComponent().getClassName());
        ScheduleDetailsModel empty = (ScheduleDetailsModel) editor.getSerializableExtra("ScheduleDetailsModel");
        // The course is saved directly, standing in for the editor. The RESULT_OK with null data
        // makes the grid reload and show it.
        addCourse(LitePal.find(ScheduleDetailsModel.class, empty.getId()), "历史");
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, null);
        idle();
        assertEquals("历史", text(cell(cells, 0)));

        ((View) cell(cells, 8).getParent()).performClick();
        idle();
        DialogFragment details = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_course_details");
        assertEquals("英语", text(details.getView().findViewById(R.id.dialog_course_details_title)));
        details.getView().findViewById(R.id.dialog_course_details_delete).performClick();
        idle();
        clickDialog("确认");
        assertNull(LitePal.find(CourseModel.class, course.getId()));
        ScheduleDetailsModel cleared = LitePal.find(ScheduleDetailsModel.class, schedule.getDetailsModels().get(8).getId());
        cleared.findCourseModel();
        assertNull(cleared.getCourseModel());
        assertEquals("", text(cell(cells, 8)));
    }

    @Test
    public void courseDetailsAndColourPickerCloseWhenTheirScreenIsRecreated() throws Exception {
        ScheduleModel schedule = FileUtils.newSchedule(weeks.get(0), null);
        schedule.findModels();
        addCourse(schedule.getDetailsModels().get(8), "英语");
        ActivityController<ScheduleModifyActivity> grid = Robolectric.buildActivity(ScheduleModifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleModifyActivity.class)
                        .putExtra("scheduleModel", LitePal.find(ScheduleModel.class, schedule.getId()))).setup();
        await(() -> ((RecyclerView) grid.get().findViewById(ViewIds.rv_schedule_details)).getAdapter() != null);
        ((View) cell(grid.get().findViewById(ViewIds.rv_schedule_details), 8).getParent()).performClick();
        idle();
        grid.recreate();
        await(() -> ((RecyclerView) grid.get().findViewById(ViewIds.rv_schedule_details)).getAdapter() != null);
        assertNull(grid.get().getSupportFragmentManager().findFragmentByTag("dialog_course_details"));
        ((View) cell(grid.get().findViewById(ViewIds.rv_schedule_details), 8).getParent()).performClick();
        idle();
        DialogFragment details = (DialogFragment) grid.get().getSupportFragmentManager().findFragmentByTag("dialog_course_details");
        assertEquals("英语", text(details.getView().findViewById(R.id.dialog_course_details_title)));

        ActivityController<CourseModifyActivity> editor = Robolectric.buildActivity(CourseModifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseModifyActivity.class)
                        .putExtra("ScheduleDetailsModel", schedule.getDetailsModels().get(3))).setup();
        // The colour picker fragment "dialog_color" is also gone once its editor is recreated.
        editor.get().findViewById(ViewIds.colorButton).performClick();
        idle();
        editor.recreate();
        idle();
        assertNull(editor.get().getSupportFragmentManager().findFragmentByTag("dialog_color"));
    }

    @Test
    public void editorRefusesABlankTitleSavesANewCourseLinkedBothWaysAndEditsInPlace() {
        ScheduleModel schedule = FileUtils.newSchedule(weeks.get(0), null);
        schedule.findModels();
        ScheduleDetailsModel cell = schedule.getDetailsModels().get(3);
        CourseModifyActivity activity = start(CourseModifyActivity.class, "ScheduleDetailsModel", cell);
        // Saving with an empty title shows a toast and keeps the editor open.
        activity.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals("请输入课程！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(ViewIds.courseTitleInput)).setText(" 物理 ");
        ((EditText) activity.findViewById(ViewIds.teacherInput)).setText("王老师");
        // The title is saved trimmed, with RESULT_OK. The course row points to the cell through
        // scheduleDetailsModel_id, and the cell points back to the course.
        activity.findViewById(R.id.top_bar_right_text).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CourseModel saved = LitePal.where("scheduleDetailsModel_id = ?", String.valueOf(cell.getId())).findFirst(CourseModel.class);
        assertEquals("物理", saved.getCourseTitle());
        cell.findCourseModel();
        assertEquals(saved.getId(), cell.getCourseModel().getId());

        // Reopening on the linked cell prefills the title. Saving updates the same row, so there
        // is still one course and the teacher is kept.
        CourseModifyActivity edit = start(CourseModifyActivity.class, "ScheduleDetailsModel", cell);
        EditText title = edit.findViewById(ViewIds.courseTitleInput);
        assertEquals("物理", text(title));
        title.setText("化学");
        edit.findViewById(R.id.top_bar_right_text).performClick();
        List<CourseModel> courses = LitePal.findAll(CourseModel.class);
        assertEquals(1, courses.size());
        assertEquals("化学", courses.get(0).getCourseTitle());
        assertEquals("王老师", courses.get(0).getTeacher());
    }

    @Test
    public void slotsSaveAChangedTimeAndDeleteTheLastSlotDownToEight() {
        ScheduleModel schedule = FileUtils.newSchedule(weeks.get(0), null);
        schedule.findModels();
        ScheduleTimeModifyActivity activity = start(ScheduleTimeModifyActivity.class, "ScheduleModel", schedule);
        RecyclerView slots = activity.findViewById(ViewIds.timeRecyclerView);
        // Tapping a start time opens a TimePickerDialog. 7:30 is stored zero-padded as "07:30" and
        // a toast confirms it.
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_start_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:30", LitePal.find(ScheduleTimeModel.class, schedule.getTimeModels().get(0).getId()).getStartTime());
        assertEquals("时间已更新！", ShadowToast.getTextOfLatestToast());

        String id = String.valueOf(schedule.getId());
        // A new schedule has 10 slots. The first two taps each confirm and remove the last slot,
        // giving 9 and then 8. At 8 the third tap only shows the minimum toast, with no dialog to
        // confirm.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(ViewIds.deleteButton).performClick();
            if (i < 2) clickDialog("确定");
        }
        assertEquals("最少8节！", ShadowToast.getTextOfLatestToast());
        assertEquals(8, slots.getAdapter().getItemCount());
        assertEquals(8, LitePal.where("scheduleModel_id = ?", id).find(ScheduleTimeModel.class).size());
        // 8 slots times 7 days leaves 56 detail cells.
        assertEquals(56, LitePal.where("scheduleModel_id = ?", id).find(ScheduleDetailsModel.class).size());
    }

    private static <T extends Activity> T start(Class<T> type, String key, Serializable extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // A null key starts the screen with no extra.
        if (key != null) intent.putExtra(key, extra);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static CourseModel addCourse(ScheduleDetailsModel cell, String title) {
        CourseModel course = new CourseModel();
        course.setCourseTitle(title);
        course.setScheduleDetailsModel(cell);
        // The course is saved first so it is stored before the cell that links to it is saved.
        // Both directions of the link are set.
        course.save();
        cell.setCourseModel(course);
        cell.save();
        return course;
    }

    private static View cell(RecyclerView cells, int position) {
        // Returns the course label of a bound row. The ViewHolder is null for a position that is
        // not laid out.
        return cells.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_course);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // Runs posted work and advances the clock 300 ms so delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets a screen's worker thread finish and its posted work run. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s. The final assertion fails the test if the
        // condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the item or button of the latest dialog that shows this text. */
    private static void clickDialog(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!view.isClickable() && !(view instanceof QMUIDialogMenuItemView)) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Searches depth-first for an exact text match and returns the first hit, or null when
        // none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
