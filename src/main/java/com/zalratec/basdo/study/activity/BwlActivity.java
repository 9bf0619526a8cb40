/*
 * Lists saved memos newest first and opens the edit screen for them. The list is queried again in
 * onResume, so a memo saved in AddBwlActivity shows up when this screen returns to the front.
 * Tapping a row passes that memo's id to AddBwlActivity. The add button calls requestAction from
 * BaseActivity, and the performAction override here opens the same screen with no id.
 */
package com.zalratec.basdo.study.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.keeng.biao.study.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalratec.basdo.study.adapter.BwlAdapter;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.entity.Bwlmodel;

import java.util.ArrayList;

import org.litepal.LitePal;

public class BwlActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * onResume replaces this with a fresh query and hands that same list to the adapter, so the
     * click listener reads the rows the adapter shows.
     */
    private ArrayList<Bwlmodel> bwlList = new ArrayList();
    private BwlAdapter adapter = new BwlAdapter(bwlList);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bwl;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        topbar.setTitle("备忘录");

        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topbar.addRightTextButton("添加", R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAction();
            }
        });

        // The empty_ui layout is shown whenever the adapter has no items.
        adapter.setEmptyView(R.layout.empty_ui);
        bwlList = (ArrayList) LitePal.findAll(Bwlmodel.class);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mActivity, AddBwlActivity.class);
                // The position indexes bwlList, which is also the adapter's data after onResume,
                // so the id passed belongs to the tapped memo.
                intent.putExtra("id", bwlList.get(position).getId());
                startActivity(intent);
            }
        });
        loadBanners((ViewGroup) findViewById(R.id.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void performAction() {
        super.performAction();
        // Posted to topbar so the add screen opens after this one is laid out. It opens every time
        // the action runs.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(mActivity, AddBwlActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // order("id desc") puts the highest id first. For example, ids 1, 2 and 3 are listed as 3,
        // 2, 1.
        bwlList = (ArrayList) LitePal.order("id desc").find(Bwlmodel.class);
        // setNewInstance makes this list the adapter's data and redraws the rows.
        adapter.setNewInstance(bwlList);
    }
}
