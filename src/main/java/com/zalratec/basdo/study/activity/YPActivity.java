/*
 * Lists media items of one of three kinds in a RecyclerView and runs copy, move, delete or details
 * on the item whose row button was tapped. initView asks for a storage permission, then picks a
 * loader from the "type" intent extra. A tap on a row button stores the item in model and the
 * tapped view in mview, then calls requestAction. performAction reads both, chooses the action by
 * the view id and clears mview afterwards. Copy and move open SelectActivity to get a target
 * directory, delete asks for confirmation first, and a successful move or delete removes the row
 * from the adapter.
 */
package com.zalratec.basdo.study.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.adapter.MediaAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.entity.MediaModel;
import com.zalratec.basdo.study.utils.MediaLoader;
import com.zalratec.basdo.study.utils.PathUtils;
import com.zalratec.basdo.study.utils.PermissionUtils;
import com.zalratec.basdo.study.view.DetailsDialog;

import java.io.File;
import java.util.ArrayList;

public final class YPActivity extends BaseActivity {

    /**
     * Starts with an empty list; the loaders swap in the queried items with setNewInstance.
     */
    private MediaAdapter adapter=new MediaAdapter(new ArrayList<>());
    /**
     * View of the row button tapped last; performAction chooses its action by this view's id and
     * resets it to null.
     */
    private View mview;

    public MediaAdapter getAdapter() {
        return adapter;
    }

    public View getMview() {
        return mview;
    }

    public void setMview(View value) {
        mview = value;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_ypactivity;
    }

    @Override protected void initView() {
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackPressed());
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(mActivity));
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(adapter);
        loadBanners(((FrameLayout) findViewById(ViewIds.bannerContainer)), ((ViewGroup) findViewById(R.id.bannerView2)));
        // Only these child views raise the child-click listener below: the check icon toggles
        // selection, and the other four choose an action.
        adapter.addChildClickViewIds(new int[]{R.id.qtv1,R.id.qtv3,R.id.qtv4,R.id.qtv5, R.id.iv_item_home_file_check});
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // The check icon toggles a single selection. Tapping row 3 while row 3 is selected
            // sets the selection to -1; otherwise row 3 becomes the only selected row. It returns
            // before model and mview are touched, so no action runs.
            if (view.getId() == R.id.iv_item_home_file_check) {
                if (adapter.getSelectedPosition() == i) {
                    adapter.setSelectedPosition(-1);
                } else {
                    adapter.setSelectedPosition(i);
                }
                return;
            }

            // The item and the view are stored before requestAction so that performAction can read
            // them.
            setModel(adapter.getItem(i));
            mview = view;
            requestAction();

        });
        PermissionUtils.request(mActivity, () -> {
            // A missing extra defaults to type 1. A type other than 1, 2 or 3 is still passed to
            // the adapter, but no loader runs and the list stays empty.
            int type = getIntent().getIntExtra("type", 1);
            adapter.setType(type);
            switch (type){
                case 1:
                    loadMediaOfType1();
                    break;
                case 2:
                    loadMediaOfType2();
                    break;
                case 3:
                    loadMediaOfType3();
                    break;
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override protected void performAction() {
        super.performAction();
        // Runs the action of the item button that was clicked last
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).post(() -> {
            // Clears any check-icon selection before acting.
            adapter.setSelectedPosition(-1);
            Intent intent = new Intent(this, SelectActivity.class);
            // With no stored view, meaning no fresh row-button click, nothing runs.
            if (mview != null) {
                switch (mview.getId()) {
                    case R.id.qtv1:
                        // Registered by key: registerForActivityResult is refused once the screen has started.
                        ActivityResultLauncher<Intent> launcher = getActivityResultRegistry().register("copy", new ActivityResultContracts.StartActivityForResult(), result -> {
                            String msg;
                            // The picker returns the target directory in "movePath", and the item
                            // name is appended to it: "/sdcard/Music" with "a.mp3" gives
                            // "/sdcard/Music/a.mp3". A null result intent ends without a toast, an
                            // empty path shows an error, and any result code other than OK shows
                            // the cancelled message.
                            if (result.getResultCode() == RESULT_OK) {
                                if (result.getData() == null) return;
                                String path = result.getData().getStringExtra("movePath");
                                if (TextUtils.isEmpty(path)) {
                                    msg = "选择目录有误！";
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                                    return ;
                                }

                                path += "/" + getModel().getName();
                                boolean res;
                                // Plain files go through copyFile; anything else, including a
                                // directory, goes through copyDirectory.
                                if (new File(getModel().getPath()).isFile()) {
                                    res = PathUtils.copyFile(new File(getModel().getPath()).getAbsolutePath(), path);
                                } else {
                                    res = PathUtils.copyDirectory(new File(getModel().getPath()).getAbsolutePath(), path);
                                }
                                if (res) {
                                    msg = "copy成功！";
                                } else {
                                    msg = "copy失败！";
                                }
                            } else {
                                msg = "您取消了操作！";
                            }
                            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                        });
                        launcher.launch(new Intent(mActivity, SelectActivity.class));
                        break;
                    case R.id.qtv3:
                        ActivityResultLauncher<Intent> launcher2 = getActivityResultRegistry().register("move", new ActivityResultContracts.StartActivityForResult(), result -> {
                            String msg;
                            if (result.getResultCode() == RESULT_OK) {
                                if (result.getData() == null) return;
                                String path = result.getData().getStringExtra("movePath");
                                if (TextUtils.isEmpty(path)) {
                                    msg = "选择目录有误！";
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                                    return ;
                                }

                                path += "/" + getModel().getName();
                                // The row is removed from the list only when the move reports
                                // success.
                                boolean res = PathUtils.moveTo(new File(getModel().getPath()), path);
                                if (res) {
                                    adapter.remove(getModel());
                                    msg = "移动成功！";
                                } else {
                                    msg = "移动失败！";
                                }
                            } else {
                                msg = "您取消了操作！";
                            }
                            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                        });
                        launcher2.launch(new Intent(mActivity, SelectActivity.class));
                        break;
                    case R.id.qtv4:
                        // The delete runs only from the dialog's confirm button; cancel just
                        // dismisses the dialog.
                        showDeleteConfirm((dialog, index) -> {
                            dialog.dismiss();
                            String msg;
                            if (new File(getModel().getPath()).isFile()) {
                                msg = PathUtils.deleteFile(new File(getModel().getPath()).getAbsolutePath()) ?
                                        "删除成功！" : "删除失败！";
                            } else {
                                msg = PathUtils.deleteDirectory(new File(getModel().getPath()).getAbsolutePath()) ?
                                        "删除成功！" : "删除失败！";
                            }
                            // Success is detected by comparing the message text, so this string
                            // must match the success string in the two branches above.
                            if ("删除成功！".equals(msg)) adapter.remove(getModel());
                            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                        });
                        break;
                        // Shows the item's details without touching the file system.
                        case R.id.qtv5:
                            DetailsDialog dialog = new DetailsDialog(mActivity);
                            dialog.setModel(getModel());
                            dialog.show();
                            break;
                }
                // Cleared so that a later performAction without a new row-button click does
                // nothing.
                mview = null;
            }
        });
    }

    /**
     * Builds a two-button confirmation: cancel dismisses the dialog, and confirm hands the dialog
     * to the caller's listener, which must dismiss it itself.
     */
    private void showDeleteConfirm(QMUIDialogAction.ActionListener listener) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(mActivity);
        dialog.setMessage("确定删除选中文件或文件夹（包含文件夹里的内容）吗？");
        dialog.addAction("取消", (dialog1, index) -> dialog1.dismiss());
        dialog.addAction("确定", listener);
        dialog.show();
    }

    // 媒体数据
    public MediaModel model;

    /**
     * The result and dialog callbacks call this when they fire, so they act on the item set by the
     * latest row-button click.
     */
    public MediaModel getModel() {
        return model;
    }

    public void setModel(MediaModel value) {
        model = value;
    }

    /**
     * Shows a loading indicator, then in the query callback replaces the adapter's list with the
     * results and hides the indicator there. The other two loaders differ only in the query they
     * call.
     */
    private void loadMediaOfType1() {
        showLoading("加载中");
        MediaLoader.queryType1(this, mediaModels -> {
            adapter.setNewInstance(mediaModels);
            hideLoading();
        });
    }

    private void loadMediaOfType2() {
        showLoading("加载中");
        MediaLoader.queryType2(this, mediaModels -> {
            adapter.setNewInstance(mediaModels);
            hideLoading();
        });
    }

    private void loadMediaOfType3() {
        showLoading("加载中");
        MediaLoader.queryType3(this, mediaModels -> {
            adapter.setNewInstance(mediaModels);
            hideLoading();
        });
    }

}
