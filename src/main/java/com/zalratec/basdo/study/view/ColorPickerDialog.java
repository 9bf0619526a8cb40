/*
 * Shows a HoloColorPicker wheel with saturation/value and opacity bars in a dialog, and hands the
 * chosen colour to an OnColorListener. Callers chain setColor and setOnColorListener before
 * showing it. onCreateView finds the views, seeds the wheel and attaches listeners in that order,
 * the wheel keeps color current as it changes, and the sure button reports that value and closes.
 */
package com.zalratec.basdo.study.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.keeng.biao.study.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * 彩色的拾取器
 */
public class ColorPickerDialog extends DialogFragment {

    private final String title;
    private final boolean showTransparency;
    private OnColorListener listener;

    /**
     * Starting colour when setColor is not called; it also holds the latest colour from the wheel.
     */
    private int color = Color.BLUE;

    private TextView tvTitle;
    private QMUIAlphaImageButton ibSure;
    private ColorPicker colorPicker;
    private SVBar svBar;
    private OpacityBar opacityBar;

    /**
     * The no-arg form uses the default title with transparency shown. The framework also
     * recreates the dialog through it, and onCreateView closes such an instance.
     */
    public ColorPickerDialog() {
        this("颜色选择");
    }

    public ColorPickerDialog(String title) {
        this(title, true);
    }

    public ColorPickerDialog(String title, boolean showTransparency) {
        this.title = title;
        this.showTransparency = showTransparency;
    }

    public ColorPickerDialog(boolean showTransparency) {
        this("颜色选择", showTransparency);
    }

    private void updateColor(int color) {
        this.color = color;
    }

    private void onSureClicked(View v) {
        // There is no null check here, so setOnColorListener must have been called before the sure
        // button is pressed.
        listener.onEnsure(color);
        dismiss();
    }

    private void initData() {
        tvTitle.setText(title);

        // color picker is bound to opacity bars and sv bars
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        // The bars are attached first, so the starting colour is set on a wheel already linked to
        // them.
        colorPicker.setColor(color);
    }

    private void initEvent() {
        colorPicker.setOnColorChangedListener(this::updateColor);
        ibSure.setOnClickListener(this::onSureClicked);
    }

    private void initView(View v) {
        tvTitle = (TextView) v.findViewById(R.id.dialog_color_picker_title);
        ibSure = (QMUIAlphaImageButton) v.findViewById(R.id.dialog_color_picker_sure);
        colorPicker = (ColorPicker) v.findViewById(R.id.dialog_color_picker_colorPicker);
        svBar = (SVBar) v.findViewById(R.id.dialog_color_picker_svbar);
        opacityBar = (OpacityBar) v.findViewById(R.id.dialog_color_picker_opacity);

        // With transparency off, the opacity bar and its label are hidden, but initData still
        // attaches the bar to the wheel.
        if (!showTransparency) {
            v.findViewById(R.id.dialog_color_picker_tv_opacity).setVisibility(View.GONE);
            opacityBar.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Recreated after a rotation or a process restore, it has lost its listener, title and
        // options, so it closes.
        if (savedInstanceState != null) {
            dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.dialog_color_picker, container, false);
        // initView must run first because initData and initEvent use the fields it assigns.
        initView(v);
        initData();
        initEvent();
        return v;
    }

    /**
     * Returns this for chaining; it only affects the wheel if called before the view is created.
     */
    public ColorPickerDialog setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerDialog setOnColorListener(OnColorListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnColorListener {
        void onEnsure(int color);
    }

}
