/*
 * Hosts the main screen: a pager that cannot be swiped holds the schedule, home and setting
 * fragments, and three bottom tabs switch between them. initData sets the fade transition, builds
 * the pager, loads ads unless AppConfig turns them off, then wires the tab and top-bar clicks.
 * Each tab click first resets all tabs to their normal icon and grey text, then highlights its own
 * tab and moves the pager to the matching index. The top-bar click calls requestAction, and
 * performAction queues a storage permission request whose callback opens the audio page.
 */
package com.zalratec.basdo.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.adapter.TabPagerAdapter;
import com.zalratec.basdo.study.base.AppConfig;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.base.ExpressAdHelper;
import com.zalratec.basdo.study.ui.BaseUiFragment;
import com.zalratec.basdo.study.utils.PermissionUtils;
import com.zalratec.basdo.study.fragment.HomeFragment;
import com.zalratec.basdo.study.fragment.MainScheduleFragment;
import com.zalratec.basdo.study.fragment.SettingFragment;

import java.util.ArrayList;

public final class MainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Hands openAudioPage to PermissionUtils as the action tied to the MANAGE_EXTERNAL_STORAGE
     * permission.
     */
    private static final void requestStoragePermission(MainActivity activity) {
        PermissionUtils.request(activity.mActivity, () -> openAudioPage(activity),
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private static final void openAudioPage(MainActivity activity) {
        Intent intent = new Intent(activity.mActivity, YPActivity.class);
        intent.putExtra("title", "音频");
        intent.putExtra("type", 3);
        activity.startActivity(intent);
    }

    /**
     * Works like onTab2Click and onTab3Click: all tabs are reset first so only one stays
     * highlighted, then page 0 is selected without a scroll animation.
     */
    private static final void onTab1Click(MainActivity activity, View view) {
        activity.resetTabStyles();
        ((TextView) activity.findViewById(ViewIds.tab1Id)).setTextColor(Color.parseColor("#4957FF"));
        Drawable topDrawable = activity.getResources().getDrawable(R.mipmap.tab1_sel);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // size first; without them the icon would have zero size.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        ((TextView) activity.findViewById(ViewIds.tab1Id)).setCompoundDrawables(null,
                topDrawable,
                null,
                null);
        ((QMUIViewPager) activity.findViewById(ViewIds.viewPagerId)).setCurrentItem(0, false);
    }

    private static final void onTab2Click(MainActivity activity, View view) {
        activity.resetTabStyles();
        ((TextView) activity.findViewById(ViewIds.tab2Id)).setTextColor(Color.parseColor("#4957FF"));
        Drawable topDrawable = activity.getResources().getDrawable(R.mipmap.tab2_sel);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        ((TextView) activity.findViewById(ViewIds.tab2Id)).setCompoundDrawables(null,
                topDrawable,
                null,
                null);
        ((QMUIViewPager) activity.findViewById(ViewIds.viewPagerId)).setCurrentItem(1, false);
    }

    private static final void onTab3Click(MainActivity activity, View view) {
        activity.resetTabStyles();
        ((TextView) activity.findViewById(ViewIds.tab3Id)).setTextColor(Color.parseColor("#4957FF"));
        Drawable topDrawable = activity.getResources().getDrawable(R.mipmap.tab3_sel);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        ((TextView) activity.findViewById(ViewIds.tab3Id)).setCompoundDrawables(null,
                topDrawable,
                null,
                null);
        ((QMUIViewPager) activity.findViewById(ViewIds.viewPagerId)).setCurrentItem(2, false);
    }

    private static final void onTopBarClick(MainActivity activity, View view) {
        activity.requestAction();
    }

    @Override
    protected void initData() {
        // Applies the fade animations to the transition into this screen.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.initViews();
        // Ads are set up after the pager exists, and the click listeners are wired last.
        this.initAds();

        ((TextView) this.findViewById(ViewIds.tab1Id)).setOnClickListener((view) -> {
            onTab1Click(this, view);
        });

        ((TextView) this.findViewById(ViewIds.tab2Id)).setOnClickListener((view) -> {
            onTab2Click(this, view);
        });

        ((TextView) this.findViewById(ViewIds.tab3Id)).setOnClickListener((view) -> {
            onTab3Click(this, view);
        });

        ((ImageView) this.findViewById(ViewIds.topBarId)).setOnClickListener((view) -> {
            onTopBarClick(this, view);
        });

    }

    private final void initPager() {
        // List order fixes the page indices the tab handlers use: 0 is schedule, 1 is home and 2
        // is setting.
        ArrayList<BaseUiFragment> fragments = new ArrayList<>();
        fragments.add(new MainScheduleFragment());
        fragments.add(new HomeFragment());
        fragments.add(new SettingFragment());

        // An offscreen limit equal to the page count keeps all three fragments alive, and turning
        // swipe off leaves the tabs as the only way to change pages.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        ((QMUIViewPager) this.findViewById(ViewIds.viewPagerId)).setAdapter(pagerAdapter);
        ((QMUIViewPager) this.findViewById(ViewIds.viewPagerId)).setOffscreenPageLimit(fragments.size());
        ((QMUIViewPager) this.findViewById(ViewIds.viewPagerId)).setSwipeable(false);
    }

    private final void initViews() {
        this.initPager();
    }

    private final void resetTabStyles() {
        // Restores every tab to its normal icon and grey text; each tab handler then highlights
        // one tab.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.tab1_nor);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        ((TextView) this.findViewById(ViewIds.tab1Id)).setCompoundDrawables(null,
                drawable1,
                null,
                null);

        Drawable drawable2 = getResources().getDrawable(R.mipmap.tab2_nor);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        ((TextView) this.findViewById(ViewIds.tab2Id)).setCompoundDrawables(null,
                drawable2,
                null,
                null);

        Drawable drawable3 = getResources().getDrawable(R.mipmap.tab3_nor);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        ((TextView) this.findViewById(ViewIds.tab3Id)).setCompoundDrawables(null,
                drawable3,
                null,
                null);

        ((TextView) this.findViewById(ViewIds.tab1Id)).setTextColor(Color.parseColor("#ACB7D6"));
        ((TextView) this.findViewById(ViewIds.tab2Id)).setTextColor(Color.parseColor("#ACB7D6"));
        ((TextView) this.findViewById(ViewIds.tab3Id)).setTextColor(Color.parseColor("#ACB7D6"));

    }

    private final void initAds() {
        // Reads the ad switch set during launch; when it is true, the express helper is not bound
        // and no banners load.
        if (AppConfig.adDisabled) {
            return;
        }

        // Mode 2 binds the shared express ad helper to this activity but keeps it hidden.
        if (AppConfig.adMode == 2) {
            ExpressAdHelper helper = ExpressAdHelper.getInstance();
            helper.bindActivity(this);
            helper.setVisible(false);
        }

        // banner广告
        loadBanners((FrameLayout) this.findViewById(ViewIds.bannerContainerId),
                (ViewGroup) this.findViewById(R.id.bannerView2));
    }

    @Override
    protected void performAction() {
        // super.performAction runs first; the request is then queued on the view, so it runs on a
        // later pass of the main thread rather than inside this call.
        super.performAction();
        // 视图布局完成后请求存储权限，授权后打开音频页
        ((ImageView) this.findViewById(ViewIds.topBarId)).post(() -> requestStoragePermission(this));
    }
}
