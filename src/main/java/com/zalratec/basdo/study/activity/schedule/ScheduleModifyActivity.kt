/*
 * Shows one timetable as a week grid. It receives a ScheduleModel in the intent, loads its time
 * slots and cells on a background thread, then on the UI thread fills the day header, the time
 * column and a seven-column course grid. The two vertical scroll views mirror each other, and the
 * header follows the grid sideways. Tapping a time slot or a course cell opens an edit screen
 * through one shared launcher, and each launch installs its own refresh to run on RESULT_OK.
 * Deleting a course unlinks it from its cell in the database and empties that cell.
 */
package com.zalratec.basdo.study.activity.schedule

import android.content.ContentValues
import android.content.Intent
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.keeng.biao.study.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zalratec.basdo.study.ViewIds
import com.zalratec.basdo.study.adapter.DetailsAdapter
import com.zalratec.basdo.study.adapter.TimeAdapter
import com.zalratec.basdo.study.ui.BaseDetailActivity
import com.zalratec.basdo.study.entity.database.CourseModel
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel
import com.zalratec.basdo.study.entity.database.ScheduleModel
import com.zalratec.basdo.study.util.FileUtils
import com.zalratec.basdo.study.view.CourseDetailsDialog

import org.jetbrains.anko.sdk27.coroutines.onScrollChange
import org.jetbrains.anko.sdk27.coroutines.onTouch
import org.litepal.LitePal

class ScheduleModifyActivity : BaseDetailActivity(), DetailsAdapter.Listener {
    private lateinit var scheduleModel: ScheduleModel
    /**
     * Index 0 holds the "month" entry; indices 1 and up hold one day each with "day" and
     * "isToday", so day column n reads weekData[n + 1].
     */
    private lateinit var weekData: List<Map<String, String>>
    /**
     * Assigned in initDetailsGrid; the result callbacks use it only after a launch, by which time
     * the grid has been built.
     */
    private lateinit var detailsAdapter: DetailsAdapter
    // Registered at construction (registering after start throws); each launch sets the callback it needs.
    private var onResult: (ActivityResult) -> Unit = {}
    /**
     * Only one callback is live at a time, so if a second launch replaces onResult, the later
     * screen's refresh is the one that runs.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult(it) }

    override fun getLayoutId(): Int {
        return R.layout.activity_schedule_modify
    }

    override fun initData() {
        val topBar: QMUITopBarLayout = findViewById(ViewIds.topbar)
        topBar.setTitle("课程表详情")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        val serializableExtra = intent.getSerializableExtra("scheduleModel")
        // A missing extra or one of another type both lead to the error dialog, which closes the
        // screen when dismissed.
        if (serializableExtra == null || serializableExtra !is ScheduleModel) {
            QMUIDialog.MessageDialogBuilder(this).apply {
                setMessage("课程表详情有误！")
                addAction("确定") { dialog, _index ->
                    dialog.dismiss()
                    finish()
                }

            }.show()
        } else {
            scheduleModel = serializableExtra
            // Replaces the generic title set above with the schedule's own week label.
            topBar.setTitle(scheduleModel.weekTime)
            showLoading("")
            // findModels runs off the main thread; views are only touched after
            // loadScheduleInBackground posts back to the UI thread.
            Thread { loadScheduleInBackground() }.start()
        }
    }

    private fun initWeek() {
        val scrollView: HorizontalScrollView = findViewById(ViewIds.hsv_details)
        // 表头随课程区域横向滚动
        scrollView.onScrollChange { _, scrollX, _, _, _ ->
            val header: LinearLayout = findViewById(ViewIds.ll_week)
            // The header sits outside the horizontal scroll view, so it is moved by hand;
            // scrolling the grid to x=120 sets the header's scrollX to 120.
            header.scrollX = scrollX
        }
        weekData = FileUtils.getWeekData(scheduleModel)
        val month: TextView = findViewById(ViewIds.tv_month)
        month.text = weekData[0]["month"]
        val viewIdArr = intArrayOf(
            ViewIds.tv_day_1,
            ViewIds.tv_day_2,
            ViewIds.tv_day_3,
            ViewIds.tv_day_4,
            ViewIds.tv_day_5,
            ViewIds.tv_day_6,
            ViewIds.tv_day_7
        )
        val bgView = intArrayOf(
            ViewIds.ll_day_1,
            ViewIds.ll_day_2,
            ViewIds.ll_day_3,
            ViewIds.ll_day_4,
            ViewIds.ll_day_5,
            ViewIds.ll_day_6,
            ViewIds.ll_day_7
        )
        val dayViews: MutableList<TextView> = mutableListOf()
        viewIdArr.forEach { viewId ->
            dayViews.add(findViewById(viewId))
        }
        val bgViews: MutableList<LinearLayout> = mutableListOf()
        bgView.forEach {
            bgViews.add(findViewById(it))
        }
        // Starts at 1 to skip the month entry, so weekData[1] fills the first day column (index 0
        // of dayViews and bgViews).
        for (i in 1 until weekData.size) {
            dayViews[i - 1].text = weekData[i]["day"]
            // Only a day flagged "1" gets the highlight; other columns keep their layout
            // background.
            if ("1" == weekData[i]["isToday"]) {
                bgViews[i - 1].setBackgroundResource(R.drawable.bg_schedule_details_today)
            }
        }
    }

    private fun loadScheduleInBackground() {
        scheduleModel.findModels()
        this.runOnUiThread { initAfterLoad() }
    }

    private fun initAfterLoad() {
        // initWeek must run before any cell tap, because showCourseDetails reads weekData.
        initWeek()
        initTimeList()
        initDetailsGrid()
        initScrollSync()
        val topBar: QMUITopBarLayout = findViewById(ViewIds.topbar)
        // The loading indicator stays up for 200 ms after the views are wired, then
        // scrollAfterLayout hides it.
        topBar.postDelayed({ scrollAfterLayout() }, 200)
    }

    private fun scrollAfterLayout() {
        hideLoading()
    }

    private fun initDetailsGrid() {
        // Seven columns, one per weekday, so the flat detailsModels list fills row by row.
        val gridLayoutManager = GridLayoutManager(this, 7)
        findViewById<RecyclerView>(ViewIds.rv_schedule_details).layoutManager = gridLayoutManager
        detailsAdapter = DetailsAdapter(scheduleModel.detailsModels)
        detailsAdapter.setOnDetailsClickListener(this)
        findViewById<RecyclerView>(ViewIds.rv_schedule_details).adapter = detailsAdapter

    }

    private fun initTimeList() {
        val myData = scheduleModel.timeModels
        val mAdapter = TimeAdapter(myData)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, ScheduleTimeModifyActivity::class.java)
            intent.putExtra("ScheduleModel", scheduleModel)
            // Set on every tap so this refresh replaces any callback left by a course edit.
            onResult = {
                if (it.resultCode == RESULT_OK) {
                    // Reloads every model and hands both adapters fresh lists, since the time
                    // screen may change slots that grid rows depend on.
                    scheduleModel.findModels()
                    mAdapter.setList(scheduleModel.timeModels)
                    detailsAdapter.setList(scheduleModel.detailsModels)
                }
            }
            launcher.launch(intent)
        }
        findViewById<RecyclerView>(ViewIds.rv_schedule_time).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rv_schedule_time).adapter = mAdapter

    }

    /**
     * 课程区域与时间列表的纵向滚动联动，以最后触摸的一侧为准
     */
    private fun initScrollSync() {
        // True means the course grid drives the time column; touching the time column flips it so
        // that side drives instead.
        var lockScroll = true
        findViewById<NestedScrollView>(ViewIds.nsl_schedule_details).onTouch { _, _ ->
            lockScroll = true
        }
        findViewById<NestedScrollView>(ViewIds.nsl_schedule_details).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (lockScroll) {
                // When the grid drives and reaches scrollY=300, the time column is set to 300; the
                // time column's own listener then fires but ignores it because lockScroll is true,
                // so the two views never feed back into each other.
                findViewById<NestedScrollView>(ViewIds.nsl_schedule_time).scrollY = scrollY
            }
        }
        findViewById<NestedScrollView>(ViewIds.nsl_schedule_time).onTouch { _, _ ->
            lockScroll = false
        }
        findViewById<NestedScrollView>(ViewIds.nsl_schedule_time).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (!lockScroll) {
                findViewById<NestedScrollView>(ViewIds.nsl_schedule_details).scrollY = scrollY
            }
        }
    }

    override fun showCourseDetails(position: Int, details: ScheduleDetailsModel) {
        details.print()
        // positionX + 1 skips the month entry in weekData; positionY picks the row's time slot.
        val courseDetailsDialog =
            CourseDetailsDialog(
                details.courseModel,
                weekData[details.positionX + 1],
                scheduleModel.timeModels[details.positionY]
            ).setListener(object : CourseDetailsDialog.Listener {
                override fun onDelete() {
                    delete(position, details)
                }

                override fun onUpdate() {
                    startCourseModify(position, details)
                }

            })
        // The tag lets the fragment manager identify this dialog.
        courseDetailsDialog.show(supportFragmentManager, "dialog_course_details")
    }

    /**
     * 编辑课程，跳转到修改课程的页面
     */
    override fun onDetailsEdit(position: Int, details: ScheduleDetailsModel) {
        startCourseModify(position, details)
    }

    /**
     * 跳转到修改课程的页面
     */
    private fun startCourseModify(position: Int, details: ScheduleDetailsModel) {
        // The cell itself is sent, not its course, so the edit screen works on the cell's link.
        val intent = Intent(this, CourseModifyActivity::class.java)
        intent.putExtra("ScheduleDetailsModel", details)
        onResult = {
            if (it.resultCode == RESULT_OK) {
                // Rereads only this cell's course and redraws the single grid item at position.
                details.findCourseModel()
                detailsAdapter.notifyItemChanged(position)
            }
        }
        launcher.launch(intent)
    }

    /**
     * 删除课程
     */
    private fun delete(position: Int, details: ScheduleDetailsModel) {
        QMUIDialog.MessageDialogBuilder(this)
            .apply {
                setTitle(details.courseModel.courseTitle)
                setMessage("确认删除此课程？")
                addAction("取消") { dialog, index ->
                    dialog.dismiss()
                }
                addAction("确认") { dialog, index ->
                    dialog.dismiss()
                    val values = ContentValues()
                    // Clears the cell's foreign key first, so the cell row stays in the grid and
                    // only loses its course.
                    values.put("courseModel_id", null as Long?)
                    LitePal.update(ScheduleDetailsModel::class.java, values, details.id.toLong())
                    // Then removes the course row that the cell pointed to.
                    LitePal.delete(CourseModel::class.java, details.courseModel.id.toLong())
                    // Keeps the in-memory cell in step with the database so the redraw below shows
                    // an empty slot.
                    details.courseModel = null
                    detailsAdapter.notifyItemChanged(position)
                }
            }.show()
    }
}
