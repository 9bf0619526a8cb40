/*
 * Opens a text page chosen by an int type passed in the intent. It sets the top bar title to match
 * and shows the whole content of the matching asset file.
 */
package com.zalratec.basdo.study.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.ui.BaseDetailActivity;

import java.io.IOException;
import java.util.Scanner;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1), plain text pages from the
 * assets.
 */
public class PrivacyActivity extends BaseDetailActivity {
    /**
     * TITLES and PAGES are indexed by the same type, so index 0 pairs the first title with
     * privacy_policy.txt. Any type other than 0 or 1 throws ArrayIndexOutOfBoundsException in
     * initView.
     */
    private static final String[] TITLES = {"隐私政策", "用户协议"};
    private static final String[] PAGES = {"privacy_policy.txt", "user_agreement.txt"};

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the privacy policy page.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(TITLES[type]);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The \A delimiter matches only the start of input, so next() returns the whole file as
        // one token. try-with-resources closes the scanner and, with it, the asset stream.
        try (Scanner scanner = new Scanner(getAssets().open(PAGES[type]), "UTF-8")) {
            ((TextView) findViewById(R.id.tv_content)).setText(scanner.useDelimiter("\\A").next());
        } catch (IOException e) {
            // When the asset cannot be opened the error is only printed, and the text view keeps
            // whatever text the layout gave it.
            e.printStackTrace();
        }
    }
}
