/*
 * Entry screen: it logs a set of page URLs on a background thread and then shows the privacy
 * dialog. Accepting opens LauncherActivity, and declining just closes the screen. When showPrivacy
 * returns false, no dialog is shown and LauncherActivity opens straight away.
 */
package com.zalratec.basdo.study.activity;

import android.content.Intent;
import android.util.Log;

import com.keeng.biao.study.R;
import com.zalratec.basdo.study.ui.BaseDetailActivity;
import com.zalratec.basdo.study.view.PrivacyDialog;

public class StartActivity extends BaseDetailActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        prefetchUrls();
        boolean isDialogShow = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(mActivity,LauncherActivity.class));
                finish();
            }

            @Override
            public void onNegativeClick() {
                finish();
            }

        });
        if (!isDialogShow) {
            startActivity(new Intent(this, LauncherActivity.class));
            // This activity finishes on every path, so it does not stay in the back stack.
            finish();
        }
    }

    private void prefetchUrls() {
        // 在后台线程中拼接URL并打印日志
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Four URLs are built: i=1 gives the base page, and i=2 to 4 give index_2.html to
                // index_4.html. They are only logged, not requested.
                for (int i = 1; i < 5; i++) {
                    String url;
                    if (i == 1) {
                        url = "http://www.7y7.com/fushi/fuzhuangsecaidapei/";
                    } else {
                        url = "http://www.7y7.com/fushi/fuzhuangsecaidapei/index_" + i + ".html";
                    }
                    Log.d("TAG", "url: " + url);
                }
            }
        }).start(); // 启动线程执行
    }
}
