/*
 * Gives code in this package access, through one class, to view ids declared in the R class of the
 * com.keeng.biao.study package. Screens read these fields instead of importing that R.
 */
package com.zalratec.basdo.study;

import com.keeng.biao.study.R;

/**
 * The view ids the screens look up; each equals the R.id of the same name.
 */
public final class ViewIds {
    /**
     * Each field is read from R.id when the class is initialized. A new layout id needs a field
     * here, with the same name, before code that uses this class can reach it.
     */
    public static final int adReportContainer = R.id.adReportContainer;
    public static final int addButton = R.id.addButton;
    /**
     * bannerContainer, bannerContainerId, bannerFrame and bannerFrame2 are four separate ids, not
     * aliases of one view.
     */
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int bannerContainerId = R.id.bannerContainerId;
    public static final int bannerFrame = R.id.bannerFrame;
    public static final int bannerFrame2 = R.id.bannerFrame2;
    public static final int bannerView = R.id.bannerView;
    public static final int btnBwl = R.id.btnBwl;
    public static final int btnCreateSchedule = R.id.btnCreateSchedule;
    public static final int btnPqz = R.id.btnPqz;
    public static final int btnRecord = R.id.btnRecord;
    public static final int btnScheduleList = R.id.btnScheduleList;
    public static final int classroomInput = R.id.classroomInput;
    public static final int colorButton = R.id.colorButton;
    public static final int courseTitleInput = R.id.courseTitleInput;
    public static final int deleteButton = R.id.deleteButton;
    public static final int emptyLayout = R.id.emptyLayout;
    public static final int emptyView = R.id.emptyView;
    public static final int etContent = R.id.etContent;
    public static final int etTitle = R.id.etTitle;
    public static final int firstContainer = R.id.firstContainer;
    public static final int hsv_details = R.id.hsv_details;
    public static final int ibMenu1 = R.id.ibMenu1;
    public static final int ibMenu2 = R.id.ibMenu2;
    public static final int ibMenu3 = R.id.ibMenu3;
    public static final int ibMenu4 = R.id.ibMenu4;
    public static final int ibMenu5 = R.id.ibMenu5;
    public static final int ibMenu6 = R.id.ibMenu6;
    public static final int ibWzsc = R.id.ibWzsc;
    public static final int ibCoupleAvatars = R.id.ibCoupleAvatars;
    public static final int ibMomentBackgrounds = R.id.ibMomentBackgrounds;
    public static final int ivIcon = R.id.ivIcon;
    /**
     * ll_day_1 to ll_day_7 pair by number with tv_day_1 to tv_day_7 below, seven of each.
     */
    public static final int ll_day_1 = R.id.ll_day_1;
    public static final int ll_day_2 = R.id.ll_day_2;
    public static final int ll_day_3 = R.id.ll_day_3;
    public static final int ll_day_4 = R.id.ll_day_4;
    public static final int ll_day_5 = R.id.ll_day_5;
    public static final int ll_day_6 = R.id.ll_day_6;
    public static final int ll_day_7 = R.id.ll_day_7;
    public static final int ll_week = R.id.ll_week;
    public static final int nsl_schedule_details = R.id.nsl_schedule_details;
    public static final int nsl_schedule_time = R.id.nsl_schedule_time;
    public static final int recyclerView = R.id.recyclerView;
    public static final int remarksInput = R.id.remarksInput;
    public static final int rvMedia = R.id.rvMedia;
    public static final int rv_schedule_details = R.id.rv_schedule_details;
    public static final int rv_schedule_time = R.id.rv_schedule_time;
    public static final int secondContainer = R.id.secondContainer;
    public static final int tab1Id = R.id.tab1Id;
    public static final int tab2Id = R.id.tab2Id;
    public static final int tab3Id = R.id.tab3Id;
    public static final int teacherInput = R.id.teacherInput;
    public static final int timeRecyclerView = R.id.timeRecyclerView;
    /**
     * topBar, topBarId, topBarLayout and topbar are four separate ids. R field names are
     * case-sensitive, so topBar and topbar never name the same view: PqzActivity looks up topBar
     * and PrivacyActivity looks up topbar. The right one depends on which layout the screen
     * inflates.
     */
    public static final int topBar = R.id.topBar;
    public static final int topBarId = R.id.topBarId;
    public static final int topBarLayout = R.id.topBarLayout;
    public static final int topbar = R.id.topbar;
    public static final int tvConfirm = R.id.tvConfirm;
    public static final int tvPath = R.id.tvPath;
    public static final int tvSave = R.id.tvSave;
    public static final int tvVersion = R.id.tvVersion;
    public static final int tv_day_1 = R.id.tv_day_1;
    public static final int tv_day_2 = R.id.tv_day_2;
    public static final int tv_day_3 = R.id.tv_day_3;
    public static final int tv_day_4 = R.id.tv_day_4;
    public static final int tv_day_5 = R.id.tv_day_5;
    public static final int tv_day_6 = R.id.tv_day_6;
    public static final int tv_day_7 = R.id.tv_day_7;
    public static final int tv_month = R.id.tv_month;
    public static final int viewPagerId = R.id.viewPagerId;
    public static final int webView = R.id.webView;

    /**
     * A private constructor, so the class only holds constants and cannot be instantiated from
     * outside.
     */
    private ViewIds() {
    }
}
