/*
 * Shows a calendar above a list of memo records stored with LitePal, marks the dates that have
 * records and lists the records for the chosen date. Setup builds the calendar, then the list,
 * then loads everything from the database, and that order matters because the load reads objects
 * the first two steps create. Dates are matched as strings built from the selected CalendarDate. A
 * record from the add dialog waits in newRecord until performAction saves it. Deletion goes
 * through an EventBus message whose handler updates the marks, the per-date cache and the list.
 */
package com.zalratec.basdo.study.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.keeng.biao.study.R
import com.ldf.calendar.Utils
import com.ldf.calendar.component.CalendarAttr
import com.ldf.calendar.component.CalendarViewAdapter
import com.ldf.calendar.interf.OnSelectDateListener
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.MonthPager
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zalratec.basdo.study.adapter.RecordAdapter
import com.zalratec.basdo.study.base.BaseActivity
import com.zalratec.basdo.study.entity.MessageEvent
import com.zalratec.basdo.study.entity.RecordModel
import com.zalratec.basdo.study.view.CustomDayView
import com.zalratec.basdo.study.view.DialogRecordAdd

import kotlinx.android.synthetic.main.fragment_record.*

import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.sqrt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class RecordActivity : BaseActivity() {

    /**
     * Set when a row's delete view is tapped and read again by the confirm action of the dialog
     * that follows.
     */
    private var selectedRecord: RecordModel? = null
    /**
     * Filled by the add dialog's save listener and read by performAction.
     */
    private var newRecord:RecordModel? = null
    private lateinit var currentDate: CalendarDate
    private lateinit var calendarAdapter: CalendarViewAdapter
    private lateinit var headerView:View
    private lateinit var recordAdapter: RecordAdapter
    /**
     * Holds every date string with at least one record, each mapped to "0", and is handed to the
     * calendar adapter as its marks.
     */
    private  val markData:HashMap<String,String> = HashMap()
    /**
     * Keeps one record per date string; a later record with the same date replaces the earlier
     * one.
     */
    private val recordsByDate : HashMap<String,RecordModel> = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.fragment_record
    }

    override fun initView() {
        topBar.setTitle("备忘录")

        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // initCalendar sets currentDate and calendarAdapter and initRecordList creates
        // recordAdapter; loadAllRecords uses all three, so it has to stay last.
        initCalendar()

        initRecordList()

        loadAllRecords()



    }

    override fun performAction() {
        // Posting to topBar runs the save from the view's message queue once the current callback
        // has returned.
        topBar.post {
            if (newRecord != null){
                newRecord!!.save()
                // The new date gets a mark and a cache entry, then the calendar redraws and the
                // list reloads for that date.
                markData[newRecord!!.date] = "0"
                recordsByDate[newRecord!!.date] = newRecord!!
                calendarAdapter.markData = markData
                calendarAdapter.notifyDataChanged()
                loadRecordsForDate(newRecord!!.date)

            }
        }
    }

    private fun initCalendar(){

        // Converts 270 dp to pixels for the height of the month view.
        monthPager.viewHeight = Utils.dpi2px(mActivity, 270f)

        val onSelectDateListener =  object : OnSelectDateListener {
            override fun onSelectDate(date: CalendarDate) { // 选中日期回调
                updateHeaderDate(date)
                // updateHeaderDate has just set currentDate to the tapped date, so this key is
                // that day, written without zero padding: month 3, day 5 ends in "-3-5". Stored
                // record dates must use the same form to match.
                loadRecordsForDate("${currentDate.year}-${currentDate.month}-${currentDate.day}")

            }

            override fun onSelectOtherMonth(offset: Int) { //点击其他月日期
                monthPager.selectOtherMonth(offset)
            }
        }

        val customDayView = CustomDayView(mActivity)
        calendarAdapter = CalendarViewAdapter(mActivity,  //上下文
            onSelectDateListener, //日历回调
            CalendarAttr.CalendarType.MONTH, // 日历显示类型
            CalendarAttr.WeekArrayType.Sunday,//设置周起始
            customDayView)// 自定义绘制文件


        // Scrolls the list back to the top and sets the header icon the same way the toggle button
        // does: the open icon for week view and the shrink icon for month view.
        calendarAdapter.setOnCalendarTypeChangedListener { newType ->
            recyclerView.scrollToPosition(0)
            //更新状态图标
            if (newType == CalendarAttr.CalendarType.WEEK){
                headerView.findViewById<QMUIAlphaImageButton>(R.id.mPagerTypeIv).setBackgroundResource(R.mipmap.ic_calendar_open)
            }else{
                headerView.findViewById<QMUIAlphaImageButton>(R.id.mPagerTypeIv).setBackgroundResource(R.mipmap.ic_calendar_shrink)
            }


        }

        monthPager.adapter = calendarAdapter
        monthPager.currentItem = MonthPager.CURRENT_DAY_INDEX
        // Fades pages by distance from the centre: position 0 gives alpha 1, 0.75 gives sqrt(0.25)
        // = 0.5, and 1 or more gives 0.
        monthPager.setPageTransformer(false) { page, position -> page.alpha = sqrt((1 - abs(position)).coerceAtLeast(0f).toDouble()).toFloat() }
        monthPager.addOnPageChangeListener(object : MonthPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val pagers = calendarAdapter.pagers
                // The modulo maps the pager position onto the adapter's page list, and the entry
                // there may be null.
                val target = pagers[position % calendarAdapter.pagers.size]
                if (target != null) {
                    // The header and currentDate follow the seed date of the page shown, so paging
                    // changes the date used by the add dialog even without a tap.
                    val seedDate = target.getSeedDate()
                    updateHeaderDate(seedDate)
                }
            }
        })
        // Steps the pager one page back; ivTomorrow below steps one page forward.
        ivToday.setOnClickListener {
           monthPager.currentItem = monthPager.currentPosition  - 1
        }
        ivTomorrow.setOnClickListener {
           monthPager.currentItem = monthPager.currentPosition  + 1
        }
        // Runs before loadAllRecords and the add button, both of which read currentDate, so it is
        // set on this first call.
        val today = CalendarDate()
        updateHeaderDate(today)

    }

    private fun loadAllRecords(){
        // recordsByDate is not cleared here, so this load is meant to run once.
        markData.clear()
        val allRecord = LitePal.findAll(RecordModel::class.java)
        if (allRecord.size>0){
            for (record in allRecord){
                markData[record.date] = "0"
                recordsByDate[record.date] = record
            }
            // The adapter only gets the map when at least one record exists.
            calendarAdapter.markData = markData

        }
        // The full list is replaced at once by the next call, which shows only the current date's
        // records.
        recordAdapter.setNewInstance(allRecord)
        loadRecordsForDate("${currentDate.year}-${currentDate.month}-${currentDate.day}")

    }

    private fun initRecordList(){

        recordAdapter = RecordAdapter(ArrayList())
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = recordAdapter
        // Passing recyclerView with attachToRoot false gives the header its layout params without
        // attaching it; the adapter adds it as a header below.
        headerView = LayoutInflater.from(mActivity)
            .inflate(R.layout.header_record, recyclerView, false);
        // 切换月视图与周视图
        headerView.findViewById<QMUIAlphaImageButton>(R.id.mPagerTypeIv).setOnClickListener {
            // Going to month view scrolls by the full view height. Going to week view scrolls by
            // one cell height, and rowIndex keeps the selected row visible.
            if (calendarAdapter.calendarType == CalendarAttr.CalendarType.WEEK){
                Utils.scrollTo(coordinatorLayout, recyclerView, monthPager.viewHeight, 200)
                calendarAdapter.switchToMonth()
                headerView.findViewById<QMUIAlphaImageButton>(R.id.mPagerTypeIv).setBackgroundResource(R.mipmap.ic_calendar_shrink)

            }else{

                Utils.scrollTo(coordinatorLayout, recyclerView, monthPager.cellHeight, 200)
                calendarAdapter.switchToWeek(monthPager.rowIndex)
                headerView.findViewById<QMUIAlphaImageButton>(R.id.mPagerTypeIv).setBackgroundResource(R.mipmap.ic_calendar_open)

            }
        }
        // 新增记录按钮
        headerView.findViewById<ImageView>(R.id.btn_add_record).setOnClickListener {
            // 弹出新增记录对话框
            val recordDialog = DialogRecordAdd(mActivity,currentDate.year,currentDate.month,currentDate.day)
            recordDialog.setSaveListener { record ->
                // 记下待保存的记录，随后保存并设置日历标记
                newRecord = record
                requestAction()
            }.show()
        }
        recordAdapter.addHeaderView(headerView)
        recordAdapter.addChildClickViewIds(R.id.tv_item_record_delete)
        recordAdapter.setOnItemChildClickListener { adapter, view, position ->

            selectedRecord = adapter.getItem(position) as RecordModel?

            val builder = QMUIDialog.MessageDialogBuilder(mActivity)
                .setMessage("确定删除此条记录吗？")
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    // The event is posted before the row is deleted. The subscriber clears the
                    // date's mark unless another record holds that date.
                    EventBus.getDefault().post(MessageEvent("recordDelete", selectedRecord))
                    // With ThreadMode.MAIN and a post from the main thread, EventBus calls the
                    // subscriber before this line, so its reload still sees the row. The query
                    // after the delete sets the final list.
                    if (selectedRecord !=null){
                        LitePal.delete(RecordModel::class.java, selectedRecord!!.id.toLong())
                    }
                    (adapter as RecordAdapter).setNewInstance(
                        if (selectedRecord == null) null else
                            LitePal.where("date=?",
                                selectedRecord!!.date
                            )
                                .find(
                                    RecordModel::class.java
                                )
                    )

                }

            builder.show()

        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeaderDate(date: CalendarDate) {
        // currentDate also sets the default year, month and day of the add dialog and the key used
        // to load the list.
        currentDate = date
        tvYearTitle.text = "${date.year}年"
        tvDate.text = "${date.month}月"
    }

    private fun loadRecordsForDate(date: String){
        val recordList = ArrayList<RecordModel>()
        if (recordsByDate.containsKey(date)){
            recordList.add(recordsByDate[date]!!)
        }
        // Finds records whose stored date equals the key exactly, and the list becomes empty when
        // none match.
        val dateRecords = LitePal.where("date=?", date).find(RecordModel::class.java) as ArrayList<RecordModel>
        recordAdapter.setList(dateRecords)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventBusMessage(messageEvent: MessageEvent) {
        // The query counts other records on the same date while leaving out the deleted id. With
        // two records on a date, deleting one leaves one, so the mark stays.
        if (messageEvent.type == "recordDelete") {
            // Drops the date's cached record, and its mark when no other record holds the date,
            // then reloads that date's list from the database.
            if (LitePal.where("date=? and id<>?", messageEvent.recordModel.date, messageEvent.recordModel.id.toString())
                    .find(RecordModel::class.java).isEmpty()) {
                markData.remove(messageEvent.recordModel.date)
            }
            // The cache entry is dropped even when other records remain on that date.
            recordsByDate.remove(messageEvent.recordModel.date)
            calendarAdapter.markData = markData
            calendarAdapter.notifyDataChanged()
            loadRecordsForDate(messageEvent.recordModel.date)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
