/*
 * Lets the user browse the folders under FileUtils.rootPath and pick one, then returns its
 * absolute path to the caller as the "movePath" extra with RESULT_OK. initView requests
 * MANAGE_EXTERNAL_STORAGE, and a full grant calls initList; a partial grant or a denial shows a
 * prompt in the empty view instead. initData calls initList directly when the permission is
 * already held. currentFile is the shared cursor that listFiles reads. Opening a folder pushes the
 * tapped row onto positionStack and reloads the list. navigateUp cuts the last path segment,
 * reloads, and pops that row to restore the scroll position.
 */
package com.zalratec.basdo.study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.adapter.FolderListAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.entity.HomeFileModel;
import com.zalratec.basdo.study.util.FileUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class SelectActivity extends BaseActivity {
    /**
     * Produces zero-padded year-month-day text, so sortFiles can compare times as plain strings
     * and get date order, at a resolution of one day.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Holds one entry per level opened below the root: the adapter position that was tapped in the
     * parent. navigateUp pops it to scroll back to that row.
     */
    private final LinkedList<Integer> positionStack = new LinkedList<>();
    /**
     * Directory whose children are listed. It stays null until initList runs, so navigateUp and
     * refreshEmptyState depend on initList having run first.
     */
    private File currentFile;
    private FolderListAdapter fileAdapter;
    /**
     * While true, navigateUp reports the step as handled without moving.
     */
    private boolean navigating;
    private final List<HomeFileModel> fileList = new ArrayList<>();
    // 2 sorts by flag, 3 by time, anything else by name
    private int sortMode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    /**
     * Starts at the root, builds a select-mode adapter from the root's children, and attaches it
     * to the RecyclerView. It then sets the empty view and turns the path label into an up button.
     */
    private void initList() {
        currentFile = new File(FileUtils.rootPath);

        fileAdapter = new FolderListAdapter(listFiles());
        fileAdapter.setSelectMode(true);
        fileAdapter.setOnFolderClickListener(
                new FolderListAdapter.OnFolderClickListener() {
                    @Override
                    public void onItemClick(HomeFileModel model, int pos) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onFolderClick(HomeFileModel model, int position) {
                        // Pushed before currentFile changes, so navigateUp can later scroll the
                        // parent list back to this row.
                        positionStack.addLast(position);
                        ((TextView) findViewById(ViewIds.tvPath))
                                .setText("返回上一级\n" + model.getFolderPath());
                        // currentFile must be updated before listFiles runs, because listFiles
                        // reads it.
                        currentFile = model.getFile();
                        fileAdapter.setList(listFiles());
                        // Scrolls to the top only when there are rows.
                        if (fileAdapter.getItemCount() > 0) {
                            ((RecyclerView) findViewById(ViewIds.recyclerView)).scrollToPosition(0);
                        }
                        refreshEmptyState();
                    }
                });

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        ((RecyclerView)findViewById(ViewIds.recyclerView)).setLayoutManager(manager);
        ((RecyclerView)findViewById(ViewIds.recyclerView)).setAdapter(fileAdapter);
        refreshEmptyState();
        setupBackButton();
    }

    /**
     * Returns an empty list when currentFile is missing, is not a directory, or cannot be read
     * (list() returns null). Names starting with "." and the exact name "Android" are skipped.
     * Only entries that are not regular files are kept, so files never appear. The result is
     * sorted by sortFiles.
     */
    private List<HomeFileModel> listFiles() {
        List<HomeFileModel> files = new ArrayList<>();
        if (currentFile.exists() && currentFile.isDirectory()) {
            String[] names = currentFile.list();
            if (names == null) {
                return files;
            }
            for (String name : names) {
                if (name.startsWith(".") || "Android".equals(name)) {
                    continue;
                }
                // Builds the child path with "/" as the separator, the same separator navigateUp
                // later splits on.
                String path = currentFile.getAbsolutePath() + "/" + name;
                File sub = new File(path);
                if (sub.exists()) {
                    HomeFileModel model = createFileModel(name, sub);
                    if (!model.getFile().isFile()) {
                        files.add(model);
                    }
                }
            }
        }
        return sortFiles(files);
    }

    /**
     * The count counts every direct child, hidden entries included, and falls back to zero when
     * the folder cannot be read. Flag 0 and the folder icon are set only for non-files. Because
     * listFiles drops files, every listed model has flag 0, so sortMode 2 leaves the stable sort's
     * ties in list() order.
     */
    private HomeFileModel createFileModel(String name, File file) {
        HomeFileModel model = new HomeFileModel();
        model.setFileName(name);
        model.setFile(file);
        model.setFolderPath(model.getFile().getAbsolutePath());
        model.setTime(dateFormat.format(model.getFile().lastModified()));
        if (!model.getFile().isFile()) {
            String[] files = model.getFile().list();
            model.setCount((files != null) ? files.length + "项" : "0项");
            model.setFlag(0);
            model.setIcon(R.mipmap.ic_wjj);
        }
        return model;
    }


    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Only the first selected entry is returned. With an empty selection the user gets a toast and
     * the activity stays open.
     */
    private void onConfirmClick(View view) {
        // Without the permission the list never loaded, so there is no selection.
        List<HomeFileModel> selected = fileAdapter == null ? null : fileAdapter.getSelectedList();
        if (selected == null || selected.size() == 0) {
            Toast.makeText(this, "请先选择", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("movePath", selected.get(0).getFolderPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     Show the empty folder state, or hide the empty view when the list has items.
     */
    private void refreshEmptyState() {
        // At the root, the empty view shows only a message. Below the root, it also shows a button
        // that calls navigateUp.
        if (fileAdapter.getItemCount() > 0) {
            ((QMUIEmptyView) findViewById(ViewIds.emptyView)).hide();
        } else {
            // This is an exact string match, so it depends on rootPath having the same form that
            // getAbsolutePath returns.
            if (currentFile.getAbsolutePath().equals(FileUtils.rootPath)) {
                ((QMUIEmptyView) findViewById(ViewIds.emptyView))
                        .show("空文件夹", null);
            } else {
                ((QMUIEmptyView) findViewById(ViewIds.emptyView))
                        .show(false, "空文件夹", null, "返回上级目录",
                           this::onEmptyBackClick);
            }
        }
    }

    private void setupBackButton() {
        ((TextView) findViewById(ViewIds.tvPath))
                .setOnClickListener(this::onBackFolderClick);
    }

    private void onBackFolderClick(View view) {
        navigateUp();
    }

    private void onEmptyBackClick(View view) {
        navigateUp();
    }

    /**
     Navigate to the parent directory; returns false when already at the root.
     */
    @SuppressLint("SetTextI18n")
    public boolean navigateUp() {
        // The parent is found by cutting at the last "/": root/A/B becomes root/A. When the result
        // equals the root, the label shows the bare root path instead of the up prompt. True means
        // the step was handled, and false means the root was already reached.
        if (navigating) {
            return true;
        }
        String path = currentFile.getAbsolutePath();
        if (!path.equals(FileUtils.rootPath)) {
            path = path.substring(0, path.lastIndexOf("/"));
            if (path.equals(FileUtils.rootPath)) {
                ((TextView) findViewById(ViewIds.tvPath))
                        .setText(FileUtils.rootPath);
            } else {
                ((TextView) findViewById(ViewIds.tvPath))
                        .setText("返回上一级\n" + path);
            }
            currentFile = new File(path);
            fileAdapter.setList(listFiles());
            refreshEmptyState();
            // The stack can be empty here, in which case the scroll position is left as it is.
            if (positionStack.size() > 0) {
                ((RecyclerView) findViewById(ViewIds.recyclerView))
                        .scrollToPosition(
                        positionStack.getLast());
                positionStack.removeLast();
            }
            return true;
        } else {
            return false;
        }
    }

    private void showPermissionRequest() {
        ((QMUIEmptyView) findViewById(ViewIds.emptyView))
                .show(
               false, "未授予相关权限", null, "去授权",
               this::onGrantPermissionClick);
    }

    private void onGrantPermissionClick(View view) {
        XXPermissions.startPermissionActivity(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Sorts the list in place and returns the same list. In the name branch, case is ignored using
     * the default locale: "abc" and "ABD" lowercase to "abc" and "abd", so the result is -1.
     */
    private List<HomeFileModel> sortFiles(List<HomeFileModel> list) {
        Collections.sort(list, (o1, o2) -> {
            int value = 0;
            if (sortMode == 2) {
                value = Integer.compare(o1.getFlag(), o2.getFlag());
            } else if (sortMode == 3) {
                value = o1.getTime().compareTo(o2.getTime());
            } else {
                value = o1.getFileName().toLowerCase(Locale.getDefault())
                        .compareTo(o2.getFileName().toLowerCase(Locale.getDefault()));
            }
            // Only the sign matters, so the value is reduced to -1, 0 or 1.
            return value > 0 ? 1 : value < 0 ? -1 : 0;
        });
        return list;
    }

    /**
     * Sets the title and a back button that finishes the activity, labels the path with the root,
     * and starts the permission request. The confirm listener is set whatever the permission
     * outcome, which is why onConfirmClick checks fileAdapter.
     */
    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewById(ViewIds.topbar))
                .setTitle("选择地址");
        ((QMUITopBarLayout) findViewById(ViewIds.topbar))
                .addLeftBackImageButton()
                .setOnClickListener(this::onCloseClick);
        ((TextView)findViewById(ViewIds.tvPath))
                .setText(FileUtils.rootPath);
        Executors.newSingleThreadExecutor();
        XXPermissions permissions = XXPermissions.with(mActivity);
        permissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        permissions.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> list, boolean all) {
                        if (all) {
                            initList();
                        } else {
                            // A partial grant is handled the same way as a denial.
                            showPermissionRequest();
                        }
                    }

                    @Override
                    public void onDenied(List<String> list, boolean never) {
                        showPermissionRequest();
                    }
                });
        ((QMUIAlphaTextView) findViewById(ViewIds.tvConfirm)).setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading state is shown first and is then replaced when initList calls
        // refreshEmptyState.
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ((QMUIEmptyView) findViewById(ViewIds.emptyView))
                    .show(
                     true, "正在加载", null, null, null);
            initList();
        }
    }
}
