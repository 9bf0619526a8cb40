package com.zalratec.basdo.study.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.adapter.FileListAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.util.FileUtils;

import i.k_2;
import i.y.d.g_2;
import i.y.d.j_2;

/**
 * Shows the lines of the file named by the "fileName" extra under the "title" extra. Launch it
 * through Companion.start.
 */
public final class DataListActivity extends BaseActivity {
    public static final Companion Companion = new Companion((g_2) null);
    private FileListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_list;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).v(title);

        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).p().setOnClickListener(this::onBackClick);
        adapter = new FileListAdapter();
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(mActivity));
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setAdapter(adapter);
        FileListAdapter fileListAdapter = adapter;
        // adapter is assigned just above, so this null branch is never taken here.
        if (fileListAdapter == null) {
            j_2.t("adapter");
            throw null;
        } else {
            fileListAdapter.Y((baseAdapter, view, position) -> onItemClick(this, baseAdapter, view, position));
            FileListAdapter fileListAdapter2 = adapter;
            if (fileListAdapter2 == null) {
                j_2.t("adapter");
                throw null;
            } else {
                // The "fileName" extra is null when the screen is started without Companion.start.
                fileListAdapter2.T(FileUtils.loadLines(getIntent().getStringExtra("fileName")));
                loadBanners((FrameLayout) findViewById(ViewIds.bannerFrame), (FrameLayout) findViewById(ViewIds.bannerFrame2));
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The item is read from the adapter's data at tap time and cast to String, so that data must
     * hold strings from loadLines.
     */
    private static void onItemClick(DataListActivity activity, com.chad.library.a.a.a adapter, View view, int position) {
        j_2.e(activity, "this$0");
        j_2.e(adapter, "$noName_0");
        j_2.e(view, "$noName_1");
        Activity context = activity.mActivity;
        FileListAdapter fileListAdapter = activity.adapter;
        if (fileListAdapter == null) {
            j_2.t("adapter");
            throw null;
        } else {
            FileUtils.openItem(context, (String) ((com.chad.library.a.a.a) fileListAdapter).z(position));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * All three arguments must be non-null. The keys "title" and "fileName" must match the
         * ones initView reads.
         */
        public final void start(Context context, String title, String fileName) {
            j_2.e(context, "context");
            j_2.e(title, "title");
            j_2.e(fileName, "fileName");
            org.jetbrains.anko.c.a.c(context, DataListActivity.class, new k_2[]{i.o.a("title", title), i.o.a("fileName", fileName)});
        }
    }
}
