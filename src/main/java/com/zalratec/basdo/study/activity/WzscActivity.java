/*
 * Hosts a web page in a ProgressWebView under a titled top bar with a back button, and passes a
 * banner container and a report container to loadBanners. Each time a page finishes loading, and
 * each time the view's draw listener fires, hideHeaderFooter injects JavaScript that hides two
 * page elements by their ids.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.view.ProgressWebView;

public final class WzscActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wzsc;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)findViewById(ViewIds.topbar)).setTitle("文章生成器");
        ((QMUITopBarLayout)findViewById(ViewIds.topbar)).addLeftBackImageButton()
                .setOnClickListener(this::onBackClick);
        ((ProgressWebView)findViewById(ViewIds.webView))
                .loadUrl("https://generator.example/BullshitGenerator/index.html");
        ((ProgressWebView)findViewById(ViewIds.webView))
                .setWebViewClient(
                        new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                hideHeaderFooter();
                            }
                        });
        ((ProgressWebView)findViewById(ViewIds.webView))
                .setOnDrawListener(
                        this::onDrawFinished
                );
        // loadBanners receives both the banner container and the report container.
        loadBanners((FrameLayout)findViewById(ViewIds.bannerContainer),
                                           (FrameLayout)findViewById(ViewIds.adReportContainer));
    }

    /**
     * The first loadUrl defines a global page function and the second calls it, so the order
     * matters. Running it repeatedly just hides the same elements again. The catch covers only
     * Java-side exceptions, not script errors inside the page.
     */
    private void hideHeaderFooter() {
        try {
            ((ProgressWebView)findViewById(ViewIds.webView)).loadUrl(
                    "javascript:function hideYem() { document.getElementById('声明').style.display='none';document.getElementById('页脚').style.display='none';}");
            ((ProgressWebView)findViewById(ViewIds.webView)).loadUrl("javascript:hideYem();");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Applies the hiding again on each draw callback.
     */
    private void onDrawFinished() {
        hideHeaderFooter();
    }
}
