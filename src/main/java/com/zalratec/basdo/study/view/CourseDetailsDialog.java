/*
 * Shows one course in a dialog: its weekday and date from weekData, its time slot, title, teacher,
 * classroom and remarks, with delete and update buttons. The course, week map and slot are fixed
 * at construction, and onCreateView fills the views from them. Each button closes the dialog
 * before telling the Listener, so the caller acts after the dialog is gone.
 */
package com.zalratec.basdo.study.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zalratec.basdo.study.entity.database.CourseModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.util.Map;

/**
 * 课程详情弹窗
 */
public class CourseDetailsDialog extends DialogFragment {

    private TextView tvWeek;
    private TextView tvDate;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvTeacher;
    private TextView tvClassroom;
    private TextView tvPosition;
    private TextView tvRemarks;
    private QMUIAlphaImageButton ibDelete;
    private QMUIAlphaImageButton ibUpdate;

    private Listener listener;

    /**
     * Set only by the constructor and read in initData. All three must be non-null when the view
     * is created, except in a recreated dialog, which closes first.
     */
    private final CourseModel courseModel;
    private final Map<String, String> weekData;
    private final ScheduleTimeModel timeModel;


    /**
     * The form the framework calls to recreate the dialog after a rotation or a process restore.
     * Such a dialog has lost its course and listener, so it closes in onCreateView.
     */
    public CourseDetailsDialog() {
        this(null, null, null);
    }

    public CourseDetailsDialog(CourseModel courseModel, Map<String, String> weekData,
                               ScheduleTimeModel timeModel) {
        this.courseModel = courseModel;
        this.weekData = weekData;
        this.timeModel = timeModel;
    }

    /**
     * Dismisses first; with no listener set, the button only closes the dialog.
     */
    private void onDeleteClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.onDelete();
        }
    }

    /**
     * Same order as delete: the dialog closes, then onUpdate runs if a listener is set.
     */
    private void onUpdateClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.onUpdate();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // weekData must hold the keys "week" and "day"; the week value is shown after 周 and the
        // day value as it is.
        tvWeek.setText("周" + weekData.get("week"));
        tvDate.setText(weekData.get("day"));
        // Start and end time go on two lines of one view.
        tvTime.setText(timeModel.getStartTime() + "\n" + timeModel.getEndTime());
        // The slot number is wrapped as 第N节课, so an itemPosition of 3 reads 第3节课.
        tvPosition.setText("第" + timeModel.getItemPosition() + "节课");

        tvTitle.setText(courseModel.getCourseTitle());
        tvTeacher.setText(courseModel.getTeacher());
        tvClassroom.setText(courseModel.getClassroom());


        tvRemarks.setText("备注：");
        // TextUtils.isEmpty covers both null and empty remarks, which then show 无 after the label.
        tvRemarks.append(TextUtils.isEmpty(courseModel.getRemarks()) ? "无" : courseModel.getRemarks());
    }

    private void initEvent() {
        ibDelete.setOnClickListener(this::onDeleteClicked);
        ibUpdate.setOnClickListener(this::onUpdateClicked);
    }

    private void initView(View v) {
        tvWeek = (TextView) v.findViewById(R.id.dialog_course_details_week);
        tvDate = (TextView) v.findViewById(R.id.dialog_course_details_date);
        tvTime = (TextView) v.findViewById(R.id.dialog_course_details_time);
        tvTitle = (TextView) v.findViewById(R.id.dialog_course_details_title);
        tvTeacher = (TextView) v.findViewById(R.id.dialog_course_details_teacher);
        tvClassroom = (TextView) v.findViewById(R.id.dialog_course_details_classroom);
        tvPosition = (TextView) v.findViewById(R.id.dialog_course_details_position);
        tvRemarks = (TextView) v.findViewById(R.id.dialog_course_details_remarks);

        ibDelete = (QMUIAlphaImageButton) v.findViewById(R.id.dialog_course_details_delete);
        ibUpdate = (QMUIAlphaImageButton) v.findViewById(R.id.dialog_course_details_update);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A recreated dialog (see the no-arg constructor) closes.
        if (savedInstanceState != null) {
            dismiss();
            return null;
        }
        // The no-title feature is requested before the layout is inflated, since window features
        // must be set before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_course_details, container, false);
        initView(v);
        initData();
        initEvent();
        return v;
    }

    /**
     * Returns this for chaining; may be left unset, since both buttons check for null.
     */
    public CourseDetailsDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        void onDelete();

        void onUpdate();
    }

}
