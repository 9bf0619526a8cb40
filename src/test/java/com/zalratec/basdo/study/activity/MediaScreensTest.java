/*
 * Robolectric tests drive three media screens: a video player started with a title and a URL, an
 * audio list (YPActivity) that finds audio files on a fake external storage, and a folder picker
 * (SelectActivity) whose result Intent carries the chosen folder in "movePath". Before each test,
 * files() builds a fresh storage tree and points FileUtils.rootPath at it, so every test starts
 * from the same three files. The audio list sends copy and move requests to the picker, and the
 * test feeds the picker's result back through receiveResult. Helpers lay the RecyclerView out at a
 * fixed size to reach row views, click by id or by exact text, and drain the main looper after
 * each step, because list updates and toasts arrive as posted work.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.zalratec.basdo.study.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * Shadow external storage directory for the current test, set in files() and used to build
     * every expected path.
     */
    private File root;

    @Before
    public void files() throws Exception {
        // All-files access: Environment.isExternalStorageManager() reads the first external dir.
        ShadowEnvironment.addExternalDir("storage");
        // Returns the directory registered just above.
        root = Environment.getExternalStorageDirectory();
        // Each test has its own storage directory; FileUtils read the first one when it loaded.
        FileUtils.rootPath = root.getAbsolutePath();
        // Music holds b.mp3, so the audio search has to look inside subfolders. Docs stays empty
        // and serves as the copy and move target.
        new File(root, "Music").mkdirs();
        new File(root, "Docs").mkdirs();
        // Each file gets four bytes. The details dialog shows this as "4 B", and the same-folder
        // copy check compares against length 4. notes.txt is not audio and must not show in the
        // list.
        for (String name : new String[]{"a.mp3", "Music/b.mp3", "notes.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(root, name))) {
                out.write(new byte[]{1, 2, 3, 4});
            }
        }
    }

    @Test
    public void playerShowsTitleAndPathAndBackLeaves() {
        // A bare host Activity gives SimplePlayer.start a context to launch from. The Intent it
        // starts is then used to build the real player.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SimplePlayer.start(host, "计划表", "https://v.example/1.mp4");
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The title must show in the top bar and exactly once among the video player's own views.
        assertEquals("计划表", player.topBar.getTitleView().getText().toString());
        ArrayList<View> shown = new ArrayList<>();
        player.videoPlayer.findViewsWithText(shown, "计划表", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertEquals("https://v.example/1.mp4", player.videoPlayer.getUrl());
        // Playback is expected to be running right after setup, with no extra call.
        assertTrue(player.videoPlayer.isPlaying());

        // Full screen takes the first back press; the next one leaves.
        player.videoPlayer.getChildAt(0).performClick();
        player.onBackPressed();
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void listsAudioMarksAShowsDetailsAndDeletes() throws Exception {
        YPActivity yp = openAudio();
        // Only the two mp3 files are listed, a.mp3 first; notes.txt is left out.
        assertEquals(List.of("a.mp3", "b.mp3"), names(yp));

        // Tapping the same check twice toggles selection: position 0, then -1 for none. Only the
        // selected row shows the checked drawable.
        click(yp, 0, R.id.iv_item_home_file_check);
        assertEquals(0, yp.getAdapter().getSelectedPosition());
        assertTrue(checked(yp, 0));
        assertFalse(checked(yp, 1));
        click(yp, 0, R.id.iv_item_home_file_check);
        assertEquals(-1, yp.getAdapter().getSelectedPosition());
        assertFalse(checked(yp, 0));

        // qtv5 opens the details dialog: tvc5 holds the name, tvc2 the absolute path and tvc3 the
        // size, so four bytes read "4 B".
        click(yp, 1, R.id.qtv5);
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("b.mp3", text(details, R.id.tvc5));
        assertEquals(new File(root, "Music/b.mp3").getAbsolutePath(), text(details, R.id.tvc2));
        assertEquals("4 B", text(details, R.id.tvc3));

        // qtv4 asks for confirmation first. The file leaves the disk and the list only after the
        // confirming tap and a looper drain.
        click(yp, 0, R.id.qtv4);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
        assertFalse(new File(root, "a.mp3").exists());
        assertEquals(List.of("b.mp3"), names(yp));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copiesAndMovesIntoThePickedFolderAndTellsOfACancel() throws Exception {
        YPActivity yp = openAudio();
        // This runs the real picker: row 0 is Docs because no other folder exists yet. Its result
        // Intent goes back to the list as RESULT_OK.
        click(yp, 0, R.id.qtv1);
        Intent pick = shadowOf(yp).getNextStartedActivity();
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, pick).setup().get();
        click(select, 0, R.id.iv_item_home_file_check);
        select.findViewById(R.id.tvConfirm).performClick();
        Intent docs = shadowOf(select).getResultIntent();
        shadowOf(yp).receiveResult(pick, Activity.RESULT_OK, docs);
        idle();
        // A copy keeps the source file in place.
        assertTrue(new File(root, "a.mp3").exists());
        assertTrue(new File(root, "Docs/a.mp3").exists());
        assertEquals("copy成功！", ShadowToast.getTextOfLatestToast());

        // Into the folder that already holds it: nothing is copied and the file keeps its bytes.
        click(yp, 0, R.id.qtv1);
        // This is a hand-built result aimed at the root, which already holds a.mp3. The failure
        // toast shows, and the file still has its 4 bytes.
        Intent here = new Intent().putExtra("movePath", root.getAbsolutePath());
        shadowOf(yp).receiveResult(shadowOf(yp).getNextStartedActivity(), Activity.RESULT_OK, here);
        idle();
        assertEquals(4, new File(root, "a.mp3").length());
        assertEquals("copy失败！", ShadowToast.getTextOfLatestToast());

        // qtv3 moves row 1 (b.mp3) by reusing the Docs result. The source is gone and the list
        // shrinks to a.mp3.
        click(yp, 1, R.id.qtv3);
        pick = shadowOf(yp).getNextStartedActivity();
        shadowOf(yp).receiveResult(pick, Activity.RESULT_OK, docs);
        idle();
        assertFalse(new File(root, "Music/b.mp3").exists());
        assertTrue(new File(root, "Docs/b.mp3").exists());
        assertEquals(List.of("a.mp3"), names(yp));

        // A cancelled result with null data only produces the cancel toast.
        click(yp, 0, R.id.qtv1);
        shadowOf(yp).receiveResult(shadowOf(yp).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("您取消了操作！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerListsFoldersByNameGoesInAndUpAndReturnsTheSelectedOne() {
        // apps is listed, .hidden is not. The expected order apps, Docs, Music ignores case: plain
        // String ordering would put "Docs" and "Music" before "apps".
        new File(root, "apps").mkdirs();
        new File(root, ".hidden").mkdirs();
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)).setup().get();
        assertEquals(List.of("apps", "Docs", "Music"), folders(select));

        // Confirming with nothing checked shows a toast and keeps the picker open.
        select.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        // Id 0 clicks row 1 itself, which enters Docs. tvPath then shows the go-up label plus the
        // current path, and emptyView appears because Docs has no folders.
        click(select, 1, 0);
        assertEquals("返回上一级\n" + root.getAbsolutePath() + "/Docs", text(select.getWindow().getDecorView(), R.id.tvPath));
        assertEquals(List.of(), folders(select));
        assertEquals(View.VISIBLE, select.findViewById(R.id.emptyView).getVisibility());
        // Tapping tvPath goes back up to the root and hides emptyView again.
        select.findViewById(R.id.tvPath).performClick();
        assertEquals(List.of("apps", "Docs", "Music"), folders(select));
        assertEquals(View.GONE, select.findViewById(R.id.emptyView).getVisibility());

        // Row 2 is Music. Confirming finishes with RESULT_OK and Music's absolute path in
        // "movePath".
        click(select, 2, R.id.iv_item_home_file_check);
        assertTrue(checked(select, 2));
        select.findViewById(R.id.tvConfirm).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(root.getAbsolutePath() + "/Music", shadowOf(select).getResultIntent().getStringExtra("movePath"));

        // Without all-files access no list loads, and confirm still asks for a choice.
        Application app = RuntimeEnvironment.getApplication();
        // This sets this app's all-files operation to MODE_IGNORED, so the picker built next lacks
        // that access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        SelectActivity denied = Robolectric.buildActivity(SelectActivity.class,
                new Intent(app, SelectActivity.class)).setup().get();
        denied.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        assertFalse(denied.isFinishing());
    }

    /**
     * Opens the list with type 3. The assertions show this lists the mp3 files.
     */
    private YPActivity openAudio() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YPActivity.class)
                .putExtra("title", "音频").putExtra("type", 3);
        YPActivity yp = Robolectric.buildActivity(YPActivity.class, intent).setup().get();
        // MediaLoader searches on its own thread and posts the list back.
        for (int i = 0; i < 300 && yp.getAdapter().getData().isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        return yp;
    }

    private static List<String> names(YPActivity yp) {
        List<String> names = new ArrayList<>();
        // Names are collected in adapter order, so comparisons also check ordering.
        yp.getAdapter().getData().forEach(m -> names.add(m.getName()));
        return names;
    }

    private static List<String> folders(SelectActivity select) {
        List<String> names = new ArrayList<>();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each name is read from a bound row, so every position must fit within the 1920-pixel
            // layout done by row().
            names.add(text(row(list, i), R.id.tv_item_folder_name));
        }
        return names;
    }

    /** Clicks the view with the id in the row at the position, or the row itself for id 0. */
    private static void click(Activity activity, int position, int id) {
        View row = row(activity.findViewById(R.id.recyclerView), position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Drains posted work so dialogs, toasts and list changes are visible to the next
        // assertion.
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Drains first so pending adapter changes apply before layout.
        idle();
        // Robolectric does no real layout pass here, so the list is measured and laid out by hand
        // at 1080x1920. Otherwise findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(Activity activity, int position) {
        ImageView check = row(activity.findViewById(R.id.recyclerView), position).findViewById(R.id.iv_item_home_file_check);
        // Compares the resource the check drawable was created from with the platform's
        // checkbox_on_background.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == android.R.drawable.checkbox_on_background;
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings without regard to case, so this keeps only an exact
        // match. get() throws if no view has that text.
        found.stream().filter(v -> text.equals(((TextView) v).getText().toString())).findFirst().get().performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs everything queued on the main looper now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
