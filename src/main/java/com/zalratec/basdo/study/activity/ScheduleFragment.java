/*
 * Shows the saved weekly course schedules in a two-column grid, newest week first, and lets the
 * user create, copy or delete one. A single week-picker dialog serves both create and copy: the
 * isCopying flag and currentModel are set just before the picker opens, and they decide which path
 * a pick takes. Create and copy build the new schedule on a background thread. Back on the UI
 * thread they put it at the top of the adapter, refresh the empty view and open
 * ScheduleModifyActivity with it. Delete removes the schedule from the database and the adapter
 * together.
 */
package com.zalratec.basdo.study.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.activity.schedule.ScheduleModifyActivity;
import com.zalratec.basdo.study.adapter.ScheduleAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.entity.DateWeekModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;
import com.zalratec.basdo.study.util.FileUtils;
import com.zalratec.basdo.study.util.GridSpaceDecoration;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class ScheduleFragment extends BaseActivity {

    /**
     * Built together with dateWeekPickerData in initDatePicker, so picker index which maps
     * directly to dateWeekModels.get(which).
     */
    private ArrayList<DateWeekModel> dateWeekModels;

    private String[] dateWeekPickerData;
    private QMUIDialog.MenuDialogBuilder dateWeekPicker;

    private ScheduleAdapter adapter;

    /**
     * State shared between the long-press menu, performAction and the picker handler; it must be
     * set before dateWeekPicker.show() is called.
     */
    private boolean isCopying;
    private ScheduleModel currentModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle("课程表");
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        ((QMUIAlphaImageButton) findViewById(ViewIds.addButton)).setOnClickListener(v -> ((LinearLayout) findViewById(ViewIds.emptyLayout)).callOnClick());

        // Sorting by year, month and day of the Monday, all descending, puts the latest week at
        // index 0. The false argument is LitePal's isEager flag, so associated models are not
        // loaded here and must be fetched later with findModels or findTimeModels.
        List<ScheduleModel> models = LitePal.order("yearMonday desc, monthMonday desc, monday desc").find(ScheduleModel.class, false);
        adapter = new ScheduleAdapter(models);
        // A tap opens the editor for that schedule, passed under the key "scheduleModel".
        adapter.setOnItemClickListener((adapter0, view, position) -> {
            AnkoInternals.internalStartActivity(this, ScheduleModifyActivity.class,
                    new Pair[]{TuplesKt.to("scheduleModel", adapter.getItem(position))});
        });
        // The menu offers index 0 for copy and index 1 for delete; returning true consumes the
        // long press so no tap follows it.
        adapter.setOnItemLongClickListener((adapter0, view, position) -> {
            new QMUIDialog.MenuDialogBuilder(mActivity)
                    .addItems(new String[]{"复制", "删除"}, (dialog, which) -> {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                // Copy mode is set before the picker is shown so that its handler
                                // takes the startCopy path with this item as the source.
                                isCopying = true;
                                currentModel = adapter.getItem(position);
                                dateWeekPicker.show();
                                break;
                            case 1:
                                showDeleteDialog(adapter.getItem(position));
                                break;
                        }
                    })
                    .show();
            return true;
        });
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(mActivity, 2));
        ((RecyclerView) findViewById(ViewIds.recyclerView)).addItemDecoration(new GridSpaceDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 41), QMUIDisplayHelper.dp2px(mActivity, 30)));
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(adapter);

        // The add button forwards to the empty layout's click, so both routes end in
        // requestAction.
        updateEmptyView();
        ((LinearLayout) findViewById(ViewIds.emptyLayout)).setOnClickListener(v -> requestAction());

        loadBanners((ViewGroup) findViewById(R.id.bannerView), (ViewGroup) findViewById(R.id.bannerView2));

        // The picker is built last, and performAction and the long-press copy both call
        // dateWeekPicker.show(), so this must run before either can fire.
        initDatePicker();
    }

    @Override
    protected void performAction() {
        super.performAction();
        // Opens the week picker in create mode once the layout is ready
        ((LinearLayout) findViewById(ViewIds.emptyLayout)).post(() -> {
            // Clears any copy mode left over from an earlier long press, so this pick creates a
            // new schedule instead of copying.
            isCopying = false;
            dateWeekPicker.show();
        });
    }

    private void startCopy(DateWeekModel pickerModel) {
        showLoading("正在复制...");

        new Thread(() -> {
            // The list query was not eager, so the source's associated models are loaded here on
            // the worker thread before copySchedule reads them.
            currentModel.findModels();

            final ScheduleModel copiedModel = FileUtils.copySchedule(pickerModel, currentModel);

            // The adapter and views are touched only on the UI thread; the copy itself ran off it.
            runOnUiThread(() -> {
                hideLoading();
                adapter.addToTop(copiedModel);
                ((RecyclerView) findViewById(ViewIds.recyclerView)).scrollToPosition(0);
                updateEmptyView();

                AnkoInternals.internalStartActivity(this, ScheduleModifyActivity.class,
                        new Pair[]{TuplesKt.to("scheduleModel", copiedModel)});
            });
        }).start();
    }

    /**
     * A linear scan over the adapter's data, comparing week-time strings; it stops two schedules
     * from being made for the same week.
     */
    private boolean hasScheduleFor(String weekTime) {
        for (ScheduleModel scheduleModel : adapter.getData()) {
            if (weekTime.equals(scheduleModel.getWeekTime())) {
                return true;
            }
        }
        return false;
    }

    private void updateEmptyView() {
        (findViewById(ViewIds.emptyLayout)).setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Item 0 is the newest schedule, both from the descending query and from addToTop. Its time
     * slots are loaded lazily here. The caller must make sure the adapter is not empty.
     */
    private List<ScheduleTimeModel> getFirstTimeModels() {
        adapter.getItem(0).findTimeModels();
        return adapter.getItem(0).getTimeModels();
    }

    private void createSchedule(DateWeekModel pickerModel) {
        showLoading("正在创建...");

        new Thread(() -> {

            final ScheduleModel newSchedule;
            // A new schedule takes its time slots from the newest existing one; with no schedules,
            // null is passed instead.
            if (adapter.getItemCount() > 0) {
                newSchedule = FileUtils.newSchedule(pickerModel, getFirstTimeModels());
            } else {
                newSchedule = FileUtils.newSchedule(pickerModel, null);
            }

            runOnUiThread(() -> {
                hideLoading();

                adapter.addToTop(newSchedule);
                ((RecyclerView) findViewById(ViewIds.recyclerView)).scrollToPosition(0);
                updateEmptyView();

                AnkoInternals.internalStartActivity(this, ScheduleModifyActivity.class,
                        new Pair[]{TuplesKt.to("scheduleModel", newSchedule)});
            });
        }).start();
    }

    private void showDeleteDialog(ScheduleModel model) {
        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle(model.getWeekTime())
                .setMessage("确定删除这周的课程表吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();

                    // The row is deleted by id first, then removed from the adapter, so storage
                    // and the list stay in step.
                    LitePal.delete(ScheduleModel.class, model.getId());
                    adapter.remove(model);
                    Toast.makeText(mActivity, "删除成功！", Toast.LENGTH_LONG).show();
                    updateEmptyView();
                })
                .show();
    }

    private void initDatePicker() {
        // Offers 21 weeks as choices.
        dateWeekModels = DateWeekModel.getModels(21);
        dateWeekPickerData = DateWeekModel.getPickerData(dateWeekModels);

        dateWeekPicker = new QMUIDialog.MenuDialogBuilder(mActivity)
                .setTitle("时间 (周一) - (周日)")
                .addItems(dateWeekPickerData, (dialog, which) -> {
                    DateWeekModel pickerModel = dateWeekModels.get(which);

                    // On a duplicate week the dialog is not dismissed, so the user can pick
                    // another week straight away.
                    if (hasScheduleFor(pickerModel.getWeekTime())) {
                        Toast.makeText(mActivity, "该时间的课程表已存在！", Toast.LENGTH_LONG).show();
                    } else {
                        dialog.dismiss();
                        if (!isCopying) {
                            createSchedule(pickerModel);
                            return;
                        }
                        // In copy mode with no source model, neither path runs and the failure
                        // toast is shown instead.
                        if (currentModel != null) {
                            startCopy(pickerModel);
                            return;
                        }

                        Toast.makeText(mActivity, "复制失败！", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
