/*
 * Wires nine buttons on the home tab and opens the screen that matches the pressed button. Six
 * buttons send a title and a text file name to DataListActivity, and two start ImgListActivity
 * with a type extra. Each listener only records which button was pressed and then calls
 * handleClick. openSelectedList later compares that record against fresh lookups by id. onLazyLoad
 * posts openSelectedList onto the ibWzsc view, so it runs on the main thread after the current
 * message finishes.
 */
package com.zalratec.basdo.study.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.keeng.biao.study.R;
import com.zalratec.basdo.study.ViewIds;
import com.zalratec.basdo.study.activity.DataListActivity;
import com.zalratec.basdo.study.activity.ImgListActivity;
import com.zalratec.basdo.study.activity.WzscActivity;
import com.zalratec.basdo.study.base.BaseFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Home screen with six list buttons, two for the image grids and one for WzscActivity. The button
 * clicked last is kept and matched by reference to choose the screen to open.
 */
public final class HomeFragment extends BaseFragment {

    /**
     * Set by every listener and null until the first click. It is compared with ==, so it only
     * matches while the same view instances are still in the hierarchy.
     */
    private View clickView;

    @Override
    protected void initListeners() {
        // getView() must be non-null here. Otherwise each ternary yields null and the
        // setOnClickListener call throws a NullPointerException.
        View root = getView();
        (root == null ? null : root.findViewById(ViewIds.ibMenu1)).setOnClickListener((v)->{
            View current = getView();
            // Stores the view found again by id rather than the v passed in. When the id is unique
            // in the layout, both are the same instance.
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibMenu1);
            this.handleClick();
        });
        (root == null ? null : root.findViewById(ViewIds.ibMenu2)).setOnClickListener((v) -> {
            View current = getView();
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibMenu2);
            this.handleClick();
        });
        (root == null ? null : root.findViewById(ViewIds.ibMenu3)).setOnClickListener((v) -> {
            View current = getView();
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibMenu3);
            this.handleClick();
        });
        (root == null ? null : root.findViewById(ViewIds.ibMenu4)).setOnClickListener((v) -> {
            View current = getView();
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibMenu4);
            this.handleClick();
        });
        (root == null ? null : root.findViewById(ViewIds.ibMenu5)).setOnClickListener((v) -> {
            View current = getView();
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibMenu5);
            this.handleClick();
        });
        (root == null ? null : root.findViewById(ViewIds.ibMenu6)).setOnClickListener((v) -> {
            View current = getView();
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibMenu6);
            this.handleClick();
        });
        (root == null ? null : root.findViewById(ViewIds.ibCoupleAvatars)).setOnClickListener((v) -> {
            View current = getView();
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibCoupleAvatars);
            this.handleClick();
        });
        (root == null ? null : root.findViewById(ViewIds.ibMomentBackgrounds)).setOnClickListener((v) -> {
            View current = getView();
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibMomentBackgrounds);
            this.handleClick();
        });
        (root == null ? null : root.findViewById(ViewIds.ibWzsc)).setOnClickListener((v) -> {
            View current = getView();
            this.clickView = current == null ? null : current.findViewById(ViewIds.ibWzsc);
            this.handleClick();
        });
    }

    // Opens the list or screen that belongs to the last clicked menu button
    private final void openSelectedList() {
        // The empty strings are only initial values, and each list branch sets both before they
        // are used.
        String name = "";
        String assetName = "";
        View root = this.getView();
        // Each branch repeats the lookup. If no button has been clicked, clickView is null and,
        // with all nine buttons in the layout, no branch matches and nothing opens.
        if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibMenu1))) {
            Context requireContext = this.requireContext();
            name = "唯美文案";
            assetName = "tuijian.txt";
            // requireContext throws IllegalStateException when the fragment is not attached.
            DataListActivity.Companion.start(requireContext, name, assetName);
        } else if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibMenu2))) {
            Context requireContext = this.requireContext();
            name = "哲理文案";
            assetName = "lizhi.txt";
            DataListActivity.Companion.start(requireContext, name, assetName);
        } else if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibMenu3))) {
            Context requireContext = this.requireContext();
            name = "爱情文案";
            assetName = "qinggan.txt";
            DataListActivity.Companion.start(requireContext, name, assetName);
        } else if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibMenu4))) {
            Context requireContext = this.requireContext();
            name = "轻松文案";
            assetName = "gaoxiao.txt";
            DataListActivity.Companion.start(requireContext, name, assetName);
        } else if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibMenu5))) {
            Context requireContext = this.requireContext();
            name = "炫酷文案";
            assetName = "xinqing.txt";
            DataListActivity.Companion.start(requireContext, name, assetName);
        } else if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibMenu6))) {
            Context requireContext = this.requireContext();
            name = "伤感文案";
            assetName = "rensheng.txt";
            DataListActivity.Companion.start(requireContext, name, assetName);
        } else if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibWzsc))) {
            // An empty pair array means the started activity gets no extras.
            Pair<String, ?>[] pairs = new Pair[0];
            FragmentActivity requireActivity = this.requireActivity();
            AnkoInternals.internalStartActivity(requireActivity, WzscActivity.class, pairs);
        } else if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibCoupleAvatars))) {
            // Anko turns the pair into an Intent extra, so ImgListActivity receives "type" = 0
            // here and 1 for ibMomentBackgrounds.
            AnkoInternals.internalStartActivity(this.requireActivity(), ImgListActivity.class, new Pair[]{TuplesKt.to("type", 0)});
        } else if (this.clickView == (root == null ? null : root.findViewById(ViewIds.ibMomentBackgrounds))) {
            AnkoInternals.internalStartActivity(this.requireActivity(), ImgListActivity.class, new Pair[]{TuplesKt.to("type", 1)});
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Posting to ibWzsc delays openSelectedList until the main thread takes the next message.
        // The post itself needs getView() to be non-null, or it throws a NullPointerException.
        View root = getView();
        (root == null ? null : root.findViewById(ViewIds.ibWzsc)).post(() -> openSelectedList());
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up above.
        return R.layout.fragment_home;
    }
}
