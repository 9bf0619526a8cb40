/*
 * Drives MainActivity under Robolectric. start builds the activity and idles the main looper; tap
 * clicks a view by id, idles again and returns the next started intent or null; screen turns an
 * intent into its target class name. The schedule test also works a QMUI picker through clickText
 * and counts LitePal rows. The settings test starts a second MainActivity to read stored state.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.nlf.calendar.Solar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.base.PersonalizedSettings;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.VidModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;

/** The main screen: tabs and their pages, and every screen they open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks a view, lets posted work run, and returns the screen it started. */
    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchPagesAndStyles() {
        MainActivity main = start();
        QMUIViewPager pager = main.findViewById(ViewIds.viewPagerId);
        int[] tabs = {ViewIds.tab1Id, ViewIds.tab2Id, ViewIds.tab3Id};
        // In the order 2, 1, 0, every click after the first moves to a different tab, and the loop
        // ends back on tab 0.
        for (int i : new int[]{2, 1, 0}) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 3; j++) {
                int color = ((TextView) main.findViewById(tabs[j])).getCurrentTextColor();
                // Only the selected tab's text must be #4957FF; the other two must be #ACB7D6.
                assertEquals(Color.parseColor(i == j ? "#4957FF" : "#ACB7D6"), color);
            }
        }
        assertEquals(View.GONE, main.findViewById(ViewIds.bannerContainerId).getVisibility());
    }

    @Test
    public void theHeaderIconAsksForStorageAndOpensTheAudioList() {
        ShadowEnvironment.addExternalDir("storage");
        MainActivity main = start();
        AppOpsManager appOps = main.getSystemService(AppOpsManager.class);
        int op = AppOpsManager.strOpToOp(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE);
        int uid = main.getApplicationInfo().uid;
        // With the manage-external-storage op set to MODE_ERRORED, the header tap must open the
        // system all-files access settings instead of a screen of the app.
        appOps.setMode(op, uid, main.getPackageName(), AppOpsManager.MODE_ERRORED);
        Intent asked = tap(main, ViewIds.topBarId);
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.getAction());

        // Once the op is MODE_ALLOWED, the same tap must open YPActivity with its title and type
        // 3.
        appOps.setMode(op, uid, main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Intent audio = tap(main, ViewIds.topBarId);
        assertEquals(YPActivity.class.getName(), screen(audio));
        assertEquals("音频", audio.getStringExtra("title"));
        assertEquals(3, audio.getIntExtra("type", 0));
    }

    @Test
    public void createsAWeeksScheduleAndRefusesAWeekThatHasOne() throws Exception {
        // Week 1 gets a schedule before the activity starts, so the picker must refuse it while
        // week 0 stays free.
        ArrayList<DateWeekModel> weeks = DateWeekModel.getModels(21);
        assertEquals(21, weeks.size());
        FileUtils.newSchedule(weeks.get(1), null);
        MainActivity main = start();

        // The create button starts nothing directly; it shows a picker, which is read back as the
        // latest dialog.
        assertNull(tap(main, ViewIds.btnCreateSchedule));
        Dialog picker = ShadowDialog.getLatestDialog();
        String[] labels = DateWeekModel.getPickerData(weeks);
        // The test relies on labels lining up with weeks by index. The refused week leaves a toast
        // and the picker still open.
        clickText(picker.getWindow().getDecorView(), labels[1]);
        assertEquals("该时间的课程表已存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());

        clickText(picker.getWindow().getDecorView(), labels[0]);
        Intent grid = null;
        // Creating the week 0 schedule may finish later, so the test polls up to 100 times with 20
        // ms sleeps for the started intent.
        for (int i = 0; i < 100 && grid == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            grid = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("com.zalratec.basdo.study.activity.schedule.ScheduleModifyActivity", screen(grid));
        // The intent must carry the new ScheduleModel for week 0, and LitePal must hold two rows:
        // the one for week 1 and this one.
        assertEquals(weeks.get(0).getWeekTime(), ((ScheduleModel) grid.getSerializableExtra("scheduleModel")).getWeekTime());
        assertEquals(2, LitePal.findAll(ScheduleModel.class).size());

        // The week just made, in this session, is refused too.
        ShadowToast.reset();
        // The toast reset above makes the check below see only a toast from this second attempt.
        tap(main, ViewIds.btnCreateSchedule);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), labels[0]);
        assertEquals("该时间的课程表已存在！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, LitePal.findAll(ScheduleModel.class).size());
    }

    private static void assertNull(Intent intent) {
        org.junit.Assert.assertNull(intent);
    }

    /**
     * Depth-first search for a TextView whose text equals the label exactly. It climbs to the
     * nearest QMUIDialogMenuItemView ancestor, or to the root when there is none, and clicks that.
     * It returns what performClick returned, so an unhandled click lets the search go on.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View target = view;
            while (!(target instanceof QMUIDialogMenuItemView) && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theMainTabOpensItsScreensAndTheVideoPlayer() {
        MainActivity main = start();
        assertEquals(BwlActivity.class.getName(), screen(tap(main, ViewIds.btnBwl)));
        assertEquals(RecordActivity.class.getName(), screen(tap(main, ViewIds.btnRecord)));
        assertEquals(ScheduleFragment.class.getName(), screen(tap(main, ViewIds.btnScheduleList)));

        Intent pqz = tap(main, ViewIds.btnPqz);
        // PqzActivity is built from the captured intent to check its content: today in yyyy-MM-dd,
        // the lunar date from Solar for today, and non-empty tip and detail texts.
        PqzActivity page = Robolectric.buildActivity(PqzActivity.class, pqz).setup().get();
        Date today = new Date();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(today), ((TextView) page.findViewById(R.id.date)).getText());
        assertEquals(Solar.fromDate(today).getLunar().toString(), ((TextView) page.findViewById(R.id.nongli)).getText());
        assertFalse(((TextView) page.findViewById(R.id.tip)).getText().toString().isEmpty());
        assertFalse(((TextView) page.findViewById(R.id.detail)).getText().toString().isEmpty());

        RecyclerView videos = main.findViewById(ViewIds.rvMedia);
        // Measuring and laying out at 1080 by 2000 pixels makes the RecyclerView bind view
        // holders; without it, position 0 has no holder to click.
        videos.measure(0, 0);
        videos.layout(0, 0, 1080, 2000);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        // The player intent must carry the title and path of the first entry of VidModel.getList.
        VidModel first = VidModel.getList().get(0);
        assertEquals(SimplePlayer.class.getName(), screen(player));
        assertEquals(first.getTitle(), player.getStringExtra("title"));
        assertEquals(first.getPath(), player.getStringExtra("path"));
    }

    @Test
    public void theHomeTabOpensTheCopyListsTheArticlePageAndTheImageGrids() {
        MainActivity main = start();
        main.findViewById(ViewIds.tab2Id).performClick();
        Intent list = tap(main, ViewIds.ibMenu3);
        assertEquals(DataListActivity.class.getName(), screen(list));
        assertEquals("爱情文案", list.getStringExtra("title"));
        assertEquals("qinggan.txt", list.getStringExtra("fileName"));
        assertEquals(WzscActivity.class.getName(), screen(tap(main, ViewIds.ibWzsc)));
        Intent couples = tap(main, ViewIds.ibCoupleAvatars);
        assertEquals(ImgListActivity.class.getName(), screen(couples));
        // Couple avatars get type 0 and moment backgrounds type 1, the same types LeafScreensTest
        // starts ImgListActivity with for each list.
        assertEquals(0, couples.getIntExtra("type", -1));
        Intent moments = tap(main, ViewIds.ibMomentBackgrounds);
        assertEquals(ImgListActivity.class.getName(), screen(moments));
        assertEquals(1, moments.getIntExtra("type", -1));
    }

    @Test
    public void theSettingsSwitchTurnsAndStaysAndItsEntriesOpenTheirScreens() {
        MainActivity main = start();
        // The recommend setting must start enabled, and one tap on its icon turns it off with a
        // toast.
        assertTrue(PersonalizedSettings.isRecommendEnabled());
        main.findViewById(R.id.qib_user_notice).performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A freshly started MainActivity must read the stored setting as off and show the closed
        // notice icon.
        MainActivity restarted = start();
        assertFalse(PersonalizedSettings.isRecommendEnabled());
        ImageView icon = restarted.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());

        assertEquals(FeedbackActivity.class.getName(), screen(tap(restarted, R.id.feedback)));
        Intent privacy = tap(restarted, R.id.layoutPrivacy);
        assertEquals(PrivacyActivity.class.getName(), screen(privacy));
        assertEquals(0, privacy.getIntExtra("type", -1));
        // The privacy entry sends type 0 and the policy entry type 1, the same numbers that
        // PrivacyDialog's links pass to PrivacyActivity.
        assertEquals(1, tap(restarted, R.id.policy).getIntExtra("type", -1));
        assertEquals(AboutUsActivity.class.getName(), screen(tap(restarted, R.id.aboutUs)));
    }
}
