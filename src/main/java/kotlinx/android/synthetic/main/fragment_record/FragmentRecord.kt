// Stands in for the Kotlin Android Extensions properties of layout fragment_record (the plugin is
// gone from Kotlin): each view of the layout, found by its id.
package kotlinx.android.synthetic.main.fragment_record

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.keeng.biao.study.R
import com.ldf.calendar.view.MonthPager
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.monthPager: MonthPager get() = findViewById<MonthPager>(R.id.monthPager)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.ivToday: ImageView get() = findViewById<ImageView>(R.id.ivToday)!!
val Activity.ivTomorrow: ImageView get() = findViewById<ImageView>(R.id.ivTomorrow)!!
val Activity.tvYearTitle: TextView get() = findViewById<TextView>(R.id.tvYearTitle)!!
val Activity.tvDate: TextView get() = findViewById<TextView>(R.id.tvDate)!!
val Activity.coordinatorLayout: CoordinatorLayout get() = findViewById<CoordinatorLayout>(R.id.coordinatorLayout)!!
