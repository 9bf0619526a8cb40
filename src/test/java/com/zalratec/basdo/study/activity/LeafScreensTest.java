/*
 * Starts single screens through Robolectric with the intents they expect and triggers one user
 * action, by performClick or by calling a WebViewClient callback directly. Each test then checks
 * the toast, clipboard, loaded URL or HTML, adapter data or next started intent. Expected list
 * data is read through FileUtils.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.keeng.biao.study.R;
import com.zalratec.basdo.study.util.FileUtils;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LeafScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the tasks now due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackRefusesBlankAndAcceptsText() {
        FeedbackActivity a = start(FeedbackActivity.class, new Intent(app, FeedbackActivity.class));
        ((EditText) a.findViewById(R.id.etContent)).setText("  ");
        // Whitespace-only content must be refused with a toast while the screen stays open.
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        idle();
        ((EditText) a.findViewById(R.id.etContent2)).setText("qq 123");
        // etContent still holds only spaces, so text in etContent2 alone must be enough to submit
        // and finish.
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsIconAndVersion() throws Exception {
        AboutUsActivity a = start(AboutUsActivity.class, new Intent(app, AboutUsActivity.class));
        assertEquals("V1.1", ((TextView) a.findViewById(R.id.tvVersion)).getText().toString());
        ImageView icon = a.findViewById(R.id.ivIcon);
        // The icon drawable may arrive later, so the test polls up to 100 times, sleeping 20 ms
        // and idling each time, about 2 s in all.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void copyListShowsTheAssetLinesAndCopiesATappedLine() {
        // A bare Activity acts as the caller, so the intent built by
        // DataListActivity.Companion.start can be taken from it and used to start the list.
        Activity home = start(Activity.class, new Intent());
        DataListActivity.Companion.start(home, "唯美文案", "tuijian.txt");
        DataListActivity a = start(DataListActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        List<?> lines = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals(FileUtils.loadLines("tuijian.txt"), lines);
        // The asset is expected to have 3 lines, so position 1 exists for the tap below, and that
        // line must become the clipboard's primary clip.
        assertEquals(3, lines.size());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lines.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleHidesHeaderAndFooterAfterLoad() {
        WzscActivity a = start(WzscActivity.class, new Intent(app, WzscActivity.class));
        WebView web = a.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getLastLoadedUrl().startsWith("https://"));
        // ShadowWebView loads no page, so onPageFinished is called by hand; the client must answer
        // by loading the hideYem JavaScript URL.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals("javascript:hideYem();", shadow.getLastLoadedUrl());
    }

    /**
     * Starts the news detail screen with a fixed title and the given HTML, and returns its WebView
     * so the test can read the last loadDataWithBaseURL data.
     */
    private WebView news(String content) {
        Intent intent = new Intent(app, ZixunDetailActivity.class).putExtra("title", "t").putExtra("content", content);
        return start(ZixunDetailActivity.class, intent).findViewById(R.id.webView);
    }

    @Test
    public void newsDropsLazyImagesCutsAtMarkersAndFollowsNoLink() {
        // The j-lazy image must be dropped and the plain image kept, and width 100% must appear in
        // the output.
        String body = "<p>正文</p><img class=\"j-lazy\" src=\"a.png\"><img src=\"b.png\">";
        // Two different closing markers are tried; each must cut its own paragraph and everything
        // after it.
        WebView web = news(body + "<p>以上就是全部</p><p>尾</p>");
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("正文") && html.contains("b.png") && html.contains("width=\"100%\""));
        assertFalse(html.contains("a.png") || html.contains("以上就是") || html.contains("尾"));
        html = shadowOf(news(body + "<p>王者荣耀电脑版</p><p>尾</p>")).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("正文") && !html.contains("王者荣耀电脑") && !html.contains("尾"));
        // A dynamic proxy stands in for the request, and its handler returns null for every call.
        // The client must still return true, so the WebView follows no link.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, args) -> null);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request));
    }

    @Test
    public void imageGridListsItsSetAndPreviewsFromTheTappedImage() {
        // The FileUtils list each adapter must equal ties type 1 to moment backgrounds and type 0
        // to couple avatars.
        ImgListActivity moments = start(ImgListActivity.class, new Intent(app, ImgListActivity.class).putExtra("type", 1));
        RecyclerView rv = moments.findViewById(R.id.recyclerView);
        assertEquals(FileUtils.getMomentBackgrounds(), ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
        ImgListActivity a = start(ImgListActivity.class, new Intent(app, ImgListActivity.class).putExtra("type", 0));
        rv = a.findViewById(R.id.recyclerView);
        List<String> couples = FileUtils.getCoupleAvatars();
        assertEquals(3, couples.size());
        assertTrue(couples.get(0).startsWith("file:///android_asset/couple/"));
        assertEquals(couples, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
        // Tapping position 2 must open the preview at page 2 of 3; the ViewPager is taken as the
        // first child of the content view.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity preview = start(f.a.a.PreviewActivity.class, shadowOf(a).getNextStartedActivity());
        ViewPager pager = (ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
    }
}
