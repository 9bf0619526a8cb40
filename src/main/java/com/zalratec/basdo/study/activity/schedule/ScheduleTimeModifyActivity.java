/*
 * Edits the class-period times of the timetable passed in the "ScheduleModel" intent extra. The
 * adapter shows the timetable's time rows, and update writes an edited time back. The delete
 * button removes the last row through a confirm dialog that also deletes that row's course
 * entries. Each successful write sets RESULT_OK for the caller.
 */
package com.zalratec.basdo.study.activity.schedule;

import android.content.ContentValues;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.adapter.ScheduleTimeAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel;
import com.zalratec.basdo.study.entity.database.ScheduleModel;
import com.zalratec.basdo.study.entity.database.ScheduleTimeModel;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;

public final class ScheduleTimeModifyActivity extends BaseActivity {

    private ScheduleTimeAdapter adapter;
    private ScheduleModel scheduleModel;
    @Override protected int getLayoutId() {
        return R.layout.activity_schedule_time;
    }

    @Override protected void initView() {
        ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("上课时间");
        ((QMUITopBarLayout)findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackPressed());
        // A missing or wrong-typed extra shows a dialog that finishes the screen on confirm.
        // initView returns early, so the list, delete button and banners are never set up.
        Serializable model = getIntent().getSerializableExtra("ScheduleModel");
        if (model == null || !(model instanceof ScheduleModel)) {
            QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(this);
            dialog.setMessage("课程表有误，无法操作！");
            dialog.addAction("确定", (dialog1, index) -> {
                dialog1.dismiss();
                finish();
            });
            dialog.show();
            return;
        }

        scheduleModel = (ScheduleModel) model;
        setupRecycler();
        ((Button)findViewById(ViewIds.deleteButton)).setOnClickListener(view -> {
            // Always targets the last row, and refuses while exactly 8 rows remain, which keeps at
            // least 8 periods.
            if (adapter.getItemCount() == 8) {
                Toast.makeText(this, "最少8节！", Toast.LENGTH_LONG).show();
            } else {
                delete(adapter.getItem(adapter.getItemCount() - 1));
            }
        });
        loadBanners(((FrameLayout) findViewById(ViewIds.bannerContainer)), ((FrameLayout) findViewById(ViewIds.bannerView)));
    }

    private void setupRecycler() {
        // The adapter displays the timetable's own time list; the adapter reports edits to update.
        List<ScheduleTimeModel> list = scheduleModel.getTimeModels();
        adapter = new ScheduleTimeAdapter(list);
        adapter.setOnTimeChangeListener(this::update);
        ((RecyclerView)findViewById(ViewIds.timeRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView)findViewById(ViewIds.timeRecyclerView)).setAdapter(adapter);
    }

    private void delete(ScheduleTimeModel model) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(this);
        dialog.setMessage("确定删除此项数据？");
        dialog.addAction("取消", (dialog1, index) -> dialog1.dismiss());
        dialog.addAction("确定", (dialog1, index) -> {
            dialog1.dismiss();
            // Course entries use a zero-based row, so positionY is itemPosition minus one.
            // Deleting period 9 removes entries with positionY 8, and only those in this
            // timetable.
            Log.d("Q_TAG", "delete: "+model.getItemPosition());
            // Also removes the course entries placed in this time slot
            LitePal.deleteAll(ScheduleDetailsModel.class
                    , "positionY=? and scheduleModel_id=?"
                    , String.valueOf((model.getItemPosition() - 1))
                    , String.valueOf(scheduleModel.getId()));
            // The time row itself is deleted by its database id and then removed from the adapter
            // list.
            LitePal.delete(ScheduleTimeModel.class, model.getId());
            adapter.remove(model);
            Toast.makeText(this, "删除成功！", Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);

        });
        dialog.show();
    }

    /**
     * Writes only startTime and endTime, for the row with the model's id; other columns keep their
     * stored values.
     */
    private void update(ScheduleTimeModel model) {
        ContentValues values = new ContentValues();
        values.put("startTime", model.getStartTime());
        values.put("endTime", model.getEndTime());
        LitePal.update(ScheduleTimeModel.class, values, model.getId());
        Toast.makeText(this, "时间已更新！", Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
    }

}
