/*
 * Runs the settings tab: it shows whether personalized recommendation is on, lets the user flip
 * it, and opens the feedback, privacy, policy and about screens. SettingFragment_ViewBinding binds
 * the views and sends clicks on five views to viewClick. PersonalizedSettings holds the stored
 * switch state that both the icon and the toggle read.
 */
package com.zalratec.basdo.study.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.activity.AboutUsActivity;
import com.zalratec.basdo.study.activity.FeedbackActivity;
import com.zalratec.basdo.study.activity.PrivacyActivity;
import com.zalratec.basdo.study.base.PersonalizedSettings;
import com.zalratec.basdo.study.ui.BaseUiFragment;

public class SettingFragment extends BaseUiFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");

        //是否打开个性化推荐
        if (PersonalizedSettings.isRecommendEnabled()) {
            // The icon is chosen from the stored flag each time the view is built, so it reflects
            // changes made while the view was gone.
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick
    public void viewClick(View v){
        // Only the five ids listed here are handled. A click on any other view does nothing.
        switch (v.getId()){
            case R.id.qib_user_notice:
                // Reads the stored flag rather than the icon, then writes the opposite flag and
                // the matching icon, so each click turns on to off or off to on.
                if (PersonalizedSettings.isRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedSettings.setRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalizedSettings.setRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // layoutPrivacy passes 0 and policy passes 1 to the same PrivacyActivity.start.
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.aboutUs:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }
    }
}
