/*
 * Shows the main screen's five buttons and a media list, and turns a button press into navigation.
 * Each button stores a type and calls handleClick from BaseFragment, and onLazyLoad posts
 * navigateByType, which opens the week picker for type 0 or starts an activity for types 1–4. When
 * a week is picked, its week text is checked against scheduleList. If no schedule matches,
 * createSchedule builds one on a worker thread, copying the time slots of the newest existing
 * schedule, then goes back to the UI thread to hide the loading dialog and open
 * ScheduleModifyActivity. Tapping a media item plays it through SimplePlayer.
 */
package com.zalratec.basdo.study.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.keeng.biao.study.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.activity.BwlActivity;
import com.zalratec.basdo.study.activity.PqzActivity;
import com.zalratec.basdo.study.activity.RecordActivity;
import com.zalratec.basdo.study.activity.ScheduleFragment;
import com.zalratec.basdo.study.activity.SimplePlayer;
import com.zalratec.basdo.study.activity.schedule.ScheduleModifyActivity;
import com.zalratec.basdo.study.adapter.MediaListAdapter;
import com.zalratec.basdo.study.base.BaseFragment;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;
import com.zalratec.basdo.study.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class MainScheduleFragment extends BaseFragment {

    /**
     * Loaded when the fragment is constructed and again each time the week picker opens, with eager
     * loading off, so related rows are not filled in. Index 0 is the newest week by yearMonday,
     * then monthMonday, then monday.
     */
    private List<ScheduleModel> scheduleList = findSchedules();

    /**
     * Newest first, so scheduleList.get(0) is the schedule whose time slots a new one copies; the
     * false argument is the eager-loading flag.
     */
    private static List<ScheduleModel> findSchedules() {
        return LitePal.order("yearMonday desc, monthMonday desc, monday desc").find(ScheduleModel.class, false);
    }

    private ArrayList<DateWeekModel> dateWeekModels;
    private String[] dateWeekPickerData;
    private QMUIDialog.MenuDialogBuilder dateWeekPicker;

    /**
     * -1 until a button is pressed; navigateByType matches no case for it, so a lazy load before
     * any press opens nothing.
     */
    private int selectedType = -1;

    public final void setType(int type) {
        this.selectedType = type;
    }

    public final int getType() {
        return this.selectedType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }


    /**
     * Precondition: scheduleList is non-empty, which createSchedule checks with its size test.
     * findTimeModels is called on the newest schedule before getTimeModels, because the list was
     * loaded without its related rows.
     */
    private final List<ScheduleTimeModel> getFirstTimeModels() {
        scheduleList.get(0).findTimeModels();

        List<ScheduleTimeModel> timeModels = this.scheduleList.get(0).getTimeModels();
        return timeModels;
    }

    private final void createSchedule(final DateWeekModel pickerModel) {
        // The loading dialog stays up until reload runs on the UI thread after the worker
        // finishes.
        this.showLoading("正在创建...");
        (new Thread(() -> {
            // With no saved schedules the new one gets null instead of copied time models;
            // otherwise the newest schedule's slots are passed. This runs off the UI thread and
            // reads scheduleList as it was loaded when the picker opened.
            ScheduleModel scheduleModel = FileUtils.newSchedule(pickerModel, scheduleList.size() > 0 ? getFirstTimeModels() : null);
            // Hiding the dialog and starting an activity must happen on the UI thread, so both are
            // posted back through the activity.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    reload(MainScheduleFragment.this);
                    // The new schedule goes to ScheduleModifyActivity as the "scheduleModel"
                    // extra.
                    AnkoInternals.internalStartActivity(requireActivity(), ScheduleModifyActivity.class, new Pair[]{TuplesKt.to("scheduleModel", scheduleModel)});
                }
            });
        })).start();
    }


    /**
     * Only hides the loading dialog. scheduleList is read again when the week picker next opens.
     */
    public static final void reload(MainScheduleFragment fragment) {
        fragment.hideLoading();
    }


    @Override
    protected void initView() {
        super.initView();
        ((QMUIAlphaImageButton)this.getView().findViewById(ViewIds.btnCreateSchedule)).setOnClickListener((view) -> onTabZeroClicked(this,view));
        ((QMUIAlphaImageButton)this.getView().findViewById(ViewIds.btnBwl)).setOnClickListener((view) -> onTabOneClicked(this,view));
        ((QMUIAlphaImageButton)this.getView().findViewById(ViewIds.btnPqz)).setOnClickListener((view) -> onTabTwoClicked(this,view));
        ((QMUIAlphaImageButton)this.getView().findViewById(ViewIds.btnRecord)).setOnClickListener((view) -> onTabThreeClicked(this,view));
        ((QMUIAlphaImageButton)this.getView().findViewById(ViewIds.btnScheduleList)).setOnClickListener((view) -> onTabFourClicked(this,view));
        // The week picker is built once per view creation; navigateByType only shows it.
        this.initPicker();
        final MediaListAdapter madapter = new MediaListAdapter();
        ((RecyclerView)this.getView().findViewById(ViewIds.rvMedia)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
        ((RecyclerView)this.getView().findViewById(ViewIds.rvMedia)).setAdapter(madapter);
        // The lambda captures madapter so that playItem can read items with their concrete type.
        madapter.setOnItemClickListener((adapter, view, index) -> playItem(this, madapter, adapter, view, index));
    }


    /**
     * Each tab button stores its type and then calls handleClick. navigateByType maps 0–4 to the
     * picker or an activity.
     */
    private static final void onTabZeroClicked(MainScheduleFragment fragment, View it) {
        fragment.setType(0);
        fragment.handleClick();
    }

    private static final void onTabOneClicked(MainScheduleFragment fragment, View it) {
        fragment.setType(1);
        fragment.handleClick();
    }

    private static final void onTabTwoClicked(MainScheduleFragment fragment, View it) {
        fragment.setType(2);
        fragment.handleClick();
    }

    private static final void onTabThreeClicked(MainScheduleFragment fragment, View it) {
        fragment.setType(3);
        fragment.handleClick();
    }

    private static final void onTabFourClicked(MainScheduleFragment fragment, View it) {
        fragment.setType(4);
        fragment.handleClick();
    }

    /**
     * Ignores the adapter and view passed in; the tapped index is looked up in madapter for both
     * the title and the path given to SimplePlayer.
     */
    private static final void playItem(MainScheduleFragment fragment, final MediaListAdapter madapter, BaseQuickAdapter adapter, View view, int index) {
        SimplePlayer.start(fragment.getActivity(), madapter.getItem(index).getTitle(), madapter.getItem(index).getPath());
    }

    @Override
    protected void onLazyLoad() {
        // After the base lazy load, navigateByType is posted to the create button's queue, so it
        // runs after the current UI-thread work, using the type set by the last button press.
        super.onLazyLoad();
        ((QMUIAlphaImageButton)this.getView().findViewById(ViewIds.btnCreateSchedule)).post(() -> navigateByType(this));
    }


    // Opens the screen that belongs to the selected type
    private static final void navigateByType(MainScheduleFragment fragment) {
        switch(fragment.getType()) {
            case 0:
                // Schedules made or deleted since the last look count for the duplicate check.
                fragment.scheduleList = findSchedules();
                fragment.dateWeekPicker.show();
                break;
            case 1:
                AnkoInternals.internalStartActivity(fragment.requireActivity(), BwlActivity.class, new Pair[0]);
                break;
            case 2:
                AnkoInternals.internalStartActivity(fragment.requireActivity(), PqzActivity.class, new Pair[0]);
                break;
            case 3:
                AnkoInternals.internalStartActivity(fragment.requireActivity(), RecordActivity.class, new Pair[0]);
                break;
            case 4:
                AnkoInternals.internalStartActivity(fragment.requireActivity(), ScheduleFragment.class, new Pair[0]);
        }

    }

    private final void initPicker() {
        // 21 weeks are offered. getPickerData gives one label per model in the same order, so a
        // picker row index selects the model at that index in dateWeekModels.
        ArrayList<DateWeekModel> models = DateWeekModel.getModels(21);
        this.dateWeekModels = models;
        String[] pickerData = DateWeekModel.getPickerData(this.dateWeekModels);
        this.dateWeekPickerData = pickerData;

        QMUIDialogBuilder<QMUIDialog.MenuDialogBuilder> dateWeekPickerBuilder = new QMUIDialog.MenuDialogBuilder(this.getActivity());
        dateWeekPickerBuilder.setTitle("时间 (周一) - (周日)");
        // The item handler gets the picked row index as which; the dialog is not dismissed here,
        // so onDateWeekPicked decides whether it closes.
        QMUIDialog.MenuDialogBuilder picker = ((QMUIDialog.MenuDialogBuilder)dateWeekPickerBuilder).addItems(dateWeekPickerData, (dialog,which) ->  onDateWeekPicked(this,dialog,which));
        this.dateWeekPicker = picker;
    }


    /**
     * Linear scan by exact weekTime string; an empty list gives false, so a first schedule is
     * never blocked.
     */
    private final boolean hasScheduleForWeek(String weekTime) {
        for (ScheduleModel schedule : this.scheduleList) {
            if (weekTime.equals(schedule.getWeekTime())) {
                return true;
            }
        }

        return false;
    }


    public final List<ScheduleModel> getScheduleList() { return  this.scheduleList; }
    private static final void onDateWeekPicked(MainScheduleFragment fragment, DialogInterface dialog, int which) {
        // which indexes dateWeekModels because the picker labels were built from that list in
        // order.
        DateWeekModel pickerModel = fragment.dateWeekModels.get(which);
        String weekTime = pickerModel.getWeekTime();
        // On a duplicate the picker stays open so another week can be chosen; only a new week
        // closes it and starts creation.
        if (fragment.hasScheduleForWeek(weekTime)) {
            Toast.makeText(fragment.getActivity(), "该时间的课程表已存在！", Toast.LENGTH_LONG).show();
        } else {
            dialog.dismiss();
            fragment.createSchedule(pickerModel);
        }

    }

}
