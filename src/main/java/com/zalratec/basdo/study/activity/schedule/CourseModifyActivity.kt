/*
 * Lets the user add or edit the course attached to one schedule cell, which arrives as the
 * "ScheduleDetailsModel" intent extra. When that extra is valid, initData adds a save button and
 * calls initCourse. initCourse either builds a new CourseModel with a default colour or loads the
 * existing one into the input fields, then wires up the colour picker. Saving runs validateInput,
 * which copies the trimmed field text into courseModel. saveAndFinish then inserts or updates the
 * row through LitePal and returns RESULT_OK. When the extra is missing or of another type, a
 * dialog is shown and the activity finishes.
 */
package com.zalratec.basdo.study.activity.schedule

import android.app.Activity
import android.content.ContentValues
import android.graphics.Color
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import com.keeng.biao.study.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zalratec.basdo.study.ViewIds
import com.zalratec.basdo.study.base.BaseActivity
import com.zalratec.basdo.study.entity.database.CourseModel
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel
import com.zalratec.basdo.study.view.ColorPickerDialog

import org.litepal.LitePal

/**
 * Silences deprecation warnings, such as the one for the single-argument getSerializableExtra used
 * in initData.
 */
@Suppress("DEPRECATION")
class CourseModifyActivity : BaseActivity() {
    /**
     * Chooses between insert and column update in saveAndFinish; initCourse sets it before the
     * save button can be used.
     */
    private var isNewCourse = true  // 数据库中尚无此课程
    private lateinit var scheduleDetailsModel: ScheduleDetailsModel
    private lateinit var courseModel: CourseModel
    private lateinit var colorPickerDialog: ColorPickerDialog

    override fun getLayoutId(): Int {
        return R.layout.activity_course_modify
    }

    override fun initData() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("课程")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener { onBackPressed() }

        val scheduleDetailsModelTemp = intent.getSerializableExtra("ScheduleDetailsModel")
        // The save button is added only in this branch, so validateInput and saveAndFinish never
        // touch the lateinit fields before they are set.
        if (scheduleDetailsModelTemp != null && scheduleDetailsModelTemp is ScheduleDetailsModel) {
            findViewById<QMUITopBarLayout>(ViewIds.topBar).addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener {
                if (validateInput()) saveAndFinish()
            }
            scheduleDetailsModel = scheduleDetailsModelTemp
            initCourse()
            loadBanners(findViewById<FrameLayout>(ViewIds.firstContainer), findViewById<FrameLayout>(ViewIds.secondContainer))
        } else {
            // The activity stays open until the user taps the button, which dismisses the dialog
            // and then finishes.
            QMUIDialog.MessageDialogBuilder(this).apply {
                setMessage("课程表有误，无法操作！")
                addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            }.show()
        }
    }

    /**
     * 初始化课程数据及颜色选择
     */
    private fun initCourse() {
        // A null courseModel means this schedule cell has no course yet, so the screen starts
        // empty in "add" mode.
        if (scheduleDetailsModel.courseModel == null) {
            isNewCourse = true
            findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("添加课程")
            courseModel = CourseModel()
            courseModel.scheduleDetailsModel = scheduleDetailsModel // 反向关联
            // The default colour is set before the picker is built, so setColor below always
            // receives a defined value.
            courseModel.bgColor = Color.parseColor("#4C9FFF")
            findViewById<QMUIAlphaImageButton>(ViewIds.colorButton).setColorFilter(courseModel.bgColor)
        } else {
            findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("修改课程")
            isNewCourse = false
            courseModel = scheduleDetailsModel.courseModel
            fillFields()
        }

        // A picked colour goes into courseModel at once and tints the button, but it reaches the
        // database only when the user saves.
        colorPickerDialog = ColorPickerDialog().apply {
            setOnColorListener { color ->
                courseModel.bgColor = color
                findViewById<QMUIAlphaImageButton>(ViewIds.colorButton).setColorFilter(courseModel.bgColor)
            }
            setColor(courseModel.bgColor)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.colorButton).setOnClickListener {
            colorPickerDialog.show(supportFragmentManager, "dialog_color")
        }
    }

    private fun validateInput(): Boolean {
        // The title is stored before the check. Input of "   " trims to "" and blocks saving. The
        // other three fields are copied only after the title passes.
        courseModel.courseTitle = findViewById<EditText>(ViewIds.courseTitleInput).text.toString().trim()
        if (courseModel.courseTitle.isNullOrEmpty()) {
            Toast.makeText(this, "请输入课程！", Toast.LENGTH_LONG).show()
            return false
        }
        courseModel.teacher = findViewById<EditText>(ViewIds.teacherInput).text.toString().trim()
        courseModel.classroom = findViewById<EditText>(ViewIds.classroomInput).text.toString().trim()
        courseModel.remarks = findViewById<EditText>(ViewIds.remarksInput).text.toString().trim()
        return true
    }

    /**
     * 保存课程并返回
     */
    private fun saveAndFinish() {
        if (isNewCourse)
            saveNewCourse()
        else
            update()
        // RESULT_OK is set on both the insert path and the update path.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 插入新的 course 及关联表数据
     */
    private fun saveNewCourse() {
        // save() is what assigns courseModel.id, so the two updates below must come after it.
        courseModel.save() // 保存 course
        // 更新 course 表
        val contentValues = ContentValues()
        // Both sides of the link are written by column name: the course row gets
        // scheduleDetailsModel_id, and the schedule row gets courseModel_id.
        contentValues.put("scheduleDetailsModel_id", scheduleDetailsModel.id)
        LitePal.update(CourseModel::class.java, contentValues, courseModel.id)
        // 更新 ScheduleDetails 表
        contentValues.clear()
        contentValues.put("courseModel_id", courseModel.id)
        LitePal.update(ScheduleDetailsModel::class.java, contentValues, scheduleDetailsModel.id)
    }

    private fun fillFields() {
        findViewById<EditText>(ViewIds.courseTitleInput).setText(courseModel.courseTitle)
        findViewById<EditText>(ViewIds.teacherInput).setText(courseModel.teacher)
        findViewById<EditText>(ViewIds.classroomInput).setText(courseModel.classroom)
        findViewById<QMUIAlphaImageButton>(ViewIds.colorButton).setColorFilter(courseModel.bgColor)
        findViewById<EditText>(ViewIds.remarksInput).setText(courseModel.remarks)
    }

    /**
     * Writes only these five columns to the row with courseModel.id, so the link columns are left
     * as they were.
     */
    private fun update() {
        val contentValues = ContentValues()
        contentValues.put("courseTitle", courseModel.courseTitle)
        contentValues.put("teacher", courseModel.teacher)
        contentValues.put("classroom", courseModel.classroom)
        contentValues.put("bgColor", courseModel.bgColor)
        contentValues.put("remarks", courseModel.remarks)
        LitePal.update(CourseModel::class.java, contentValues, courseModel.id)
    }
}
