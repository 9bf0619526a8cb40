/*
 * Drives StartActivity under Robolectric through its first-start privacy dialog, which is found
 * with ShadowDialog, and reads each started intent off the activity's shadow. Agreeing must start
 * LauncherActivity and finish, and a second start in the same test must skip the dialog, so the
 * consent outlives the first activity. Each message link must open PrivacyActivity with a type
 * extra whose page text begins with the matching title. Declining must finish without starting
 * anything.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.keeng.biao.study.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start-up: the privacy dialog on the first start, then LauncherActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartAsksForConsentAndAgreeingMovesOnForGood() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_agree).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Clearing the recorded dialogs makes the null check below mean that the second start
        // showed none, rather than finding the first start's dialog.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningFinishesAndTheLinksOpenThePolicyAndTheAgreement() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_message)).getText();
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        // Indexed by the type extra: type 0 must open a page starting with the first title, type 1
        // with the second.
        String[] titles = {"隐私政策", "用户协议"};
        int types = 0;
        for (ClickableSpan link : links) {
            link.onClick(dialog.findViewById(R.id.tv_privacy_message));
            Intent page = shadowOf(start).getNextStartedActivity();
            int type = page.getIntExtra("type", -1);
            // Each link sets bit number type, so one link of type 0 and one of type 1 give 1 | 2 =
            // 3; a missing link, or two links of one type, leave 1 or 2 and fail the check below.
            types |= 1 << type;
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, page).setup().get();
            String text = ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString();
            assertTrue(text, text.startsWith(titles[type]));
        }
        assertEquals(3, types);

        dialog.findViewById(R.id.btn_decline).performClick();
        assertTrue(start.isFinishing());
        // getNextStartedActivity takes each intent off the queue, so once the loop has taken the
        // two link intents, null here means declining started nothing.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
