package com.zalratec.basdo.study.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalratec.basdo.study.base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds it, runs initView() and
 * initListeners(); handleClick() runs onLazyLoad() through the host screen's ad gate.
 */
public abstract class BaseUiFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initListeners() {
    }

    /** The fragment's gated action, run by handleClick() once the ad gate lets it through. */
    protected void onLazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void handleClick() {
        ((BaseActivity) requireActivity()).runAdGate(this::onLazyLoad);
    }

    public void showLoading(String message) {
        ((BaseActivity) requireActivity()).showLoading(message);
    }

    public void hideLoading() {
        ((BaseActivity) requireActivity()).hideLoading();
    }
}
