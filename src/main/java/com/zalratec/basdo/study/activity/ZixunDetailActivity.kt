/*
 * Shows an article whose title and HTML come in the intent. The HTML is cleaned with Jsoup and
 * then loaded into a WebView. The nested client cancels every navigation the page starts.
 */
package com.zalratec.basdo.study.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.keeng.biao.study.R
import com.zalratec.basdo.study.ui.BaseDetailActivity

import kotlinx.android.synthetic.main.activity_zixun_detail.*

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class ZixunDetailActivity : BaseDetailActivity() {

    /**
     * 清洗 HTML 内容
     * @param content 需要清洗的 HTML 内容
     * @return 清洗后的 HTML 内容
     */
    private fun cleanHtmlContent(content: String): String {
        // 使用 Jsoup 解析 HTML 内容
        val doc: Document = Jsoup.parse(content)
        // 移除懒加载的图片标签
        doc.select("img.j-lazy").remove()
        // 遍历所有图片标签，设置宽高属性
        for (element in doc.getElementsByTag("img")) {
            // Remaining images fill the page width, and their height follows from their aspect
            // ratio.
            element.attr("width", "100%").attr("height", "auto")
        }
        // 将处理后的 Document 对象转换为字符串
        var out = doc.toString()
        // 根据特定标记截取字符串
        if (out.contains("以上就是")){
            // Cuts the text at the first marker and drops everything after it, closing tags
            // included; a marker at index 120 keeps characters 0 to 119. The second check runs on
            // the text that is already cut.
            out = out.substring(0, out.indexOf("以上就是"))
        }
        if (out.contains("王者荣耀电脑")){
            val index = out.indexOf("王者荣耀电脑")
             out = out.substring(0,index)
        }
        // 返回清洗后的 HTML 内容
        return out
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_zixun_detail
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        topBar.setTitle(title)

        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }


        // The !! throws when the content extra is missing; a missing title is passed on as null.
        var content:String = intent.getStringExtra("content")!!
        // With a null base URL, relative links in the content have nothing to resolve against.
        webView.loadDataWithBaseURL(null, cleanHtmlContent(content), "text/html", "utf-8", null)
        webView.webViewClient = ZixunWebViewClient()
    }


    class ZixunWebViewClient : WebViewClient() {
        /**
         * Returning true cancels each load the page requests, so tapping a link leaves the article
         * in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // 拦截所有跳转，不加载新链接
            return true
        }
    }


}
