/*
 * Follows the app from screen to screen under Robolectric. A round counts as quiet when the
 * current activity started nothing, and the loop ends after 30 quiet rounds in a row; each round
 * first clicks the agree button of a showing dialog. open builds each next activity from its
 * intent, and collectTexts walks the final window's views depth-first.
 */
package com.zalratec.basdo.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import configserver.ConfigServer;

/**
 * The start command's host (see the README; not one of the tests): runs the config server
 * stand-in on 127.0.0.1:8866, starts the manifest's launcher activity under Robolectric and follows
 * it as a user would, agreeing to the privacy dialog, until no new screen opens. It prints the
 * activity it reached and the texts on screen, and saves that screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer();
        server.start(8866);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = open(launch);
            // Each round sleeps 100 ms of real time and advances the main looper by 100 ms, so the
            // run ends about 3 s after the last screen change.
            for (int quiet = 0; quiet < 30; quiet++) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Matching on btn_agree, the id of PrivacyDialog's agree button, leaves any other
                // dialog untouched.
                if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_agree) != null) {
                    dialog.findViewById(R.id.btn_agree).performClick();
                }
                Thread.sleep(100);
                // The real sleep gives other threads time to progress, since idleFor only moves
                // the main looper's clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next != null) {
                    current = open(next);
                    // Setting quiet to 0 restarts the count, so each new screen gets 29 more
                    // rounds after this one.
                    quiet = 0;
                }
            }
            View root = current.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Reached: " + current.getClass().getName());
            System.out.println("Texts on screen: " + texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start.png");
        } finally {
            // Stopping in finally frees port 8866 even when a step throws, so a later run can bind
            // it.
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. Only its class name picks the activity type, and the
        // intent itself is passed on with its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // QMUIQQFaceView is not a TextView, so its text is read on its own; other views add
        // nothing but are still searched for children.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
