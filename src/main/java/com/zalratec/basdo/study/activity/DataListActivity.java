/*
 * Shows the lines of a named file as a list under a given title. Companion.start is the entry
 * point: it puts both values into the launching intent as the "title" and "fileName" extras.
 * initView reads them back and fills FileListAdapter from FileUtils.loadLines. A tap hands that
 * row's item to FileUtils.openItem.
 */
package com.zalratec.basdo.study.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.adapter.FileListAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.util.FileUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class DataListActivity extends BaseActivity {
    /**
     * Static holder for start, so callers write DataListActivity.Companion.start(...).
     */
    public static final Companion Companion = new Companion();
    private FileListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_list;
    }

    @Override
    protected void initView() {
        // This is null when the activity is opened without the extra; only Companion.start sets
        // it.
        String title = getIntent().getStringExtra("title");
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle(title);

        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(this::onBackClick);
        adapter = new FileListAdapter();
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(mActivity));
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(adapter);
        FileListAdapter fileListAdapter = adapter;
        // If adapter is null this throws the uninitialized-property error naming it. The throw
        // null after it is never reached, because that call throws on its own.
        if (fileListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            fileListAdapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(this, baseAdapter, view, position));
            FileListAdapter fileListAdapter2 = adapter;
            if (fileListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                // The list that loadLines returns for the file named in the extra becomes the
                // adapter's data.
                fileListAdapter2.setNewInstance(FileUtils.loadLines(getIntent().getStringExtra("fileName")));
                loadBanners((FrameLayout) findViewById(ViewIds.bannerFrame), (FrameLayout) findViewById(ViewIds.bannerFrame2));
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The item is read from the adapter's data at tap time, so the line handed on is the one
     * loadLines gave for that row.
     */
    private static void onItemClick(DataListActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Activity context = activity.mActivity;
        FileListAdapter fileListAdapter = activity.adapter;
        if (fileListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            FileUtils.openItem(context, fileListAdapter.getItem(position));
        }
    }

    public static final class Companion {
        /**
         * The private constructor limits the class to the single instance held in the Companion
         * field.
         */
        private Companion() {
        }

        public final void start(Context context, String title, String fileName) {
            // Each check throws if its argument is null and names that argument, before any
            // activity is started.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            // AnkoInternals builds an intent for DataListActivity, adds each pair as a string
            // extra, and starts it from context.
            AnkoInternals.internalStartActivity(context, DataListActivity.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("fileName", fileName)});
        }
    }
}
