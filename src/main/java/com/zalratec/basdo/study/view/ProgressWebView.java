/*
 * Enables JavaScript, lays a horizontal ProgressBar over the page and feeds it from a
 * WebChromeClient, hiding the bar once loading reaches 100. After each onDraw of the WebView, it
 * calls the optional draw listener.
 */
package com.zalratec.basdo.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView that runs JavaScript, with a thin progress bar on top that follows the page's loading
 * progress, and a listener called after each draw.
 */
public class ProgressWebView extends WebView {
    public interface OnDrawListener {
        void onDrawn();
    }

    private OnDrawListener onDrawListener;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params put the bar at x 0, y 0, full width and 6 pixels tall, on top of
        // the page.
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any progress below 100 makes the bar visible again, so a later load shows it
                // after an earlier load hid it.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setOnDrawListener(OnDrawListener listener) {
        onDrawListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (onDrawListener != null) {
            onDrawListener.onDrawn();
        }
    }
}
