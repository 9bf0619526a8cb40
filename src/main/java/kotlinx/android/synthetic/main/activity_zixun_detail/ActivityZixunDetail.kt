// Hand-written view accessors of layout activity_zixun_detail (Kotlin Android Extensions is gone).
package kotlinx.android.synthetic.main.activity_zixun_detail

import android.app.Activity
import android.webkit.WebView

import com.keeng.biao.study.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!

val Activity.webView: WebView get() = findViewById<WebView>(R.id.webView)!!
