package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * ANDROID_THEME_OVERLAY_ATTRS holds the two attributes read by obtainAndroidThemeOverlayId.
 * MATERIAL_THEME_OVERLAY_ATTR holds the single attribute that obtainMaterialThemeOverlayId reads
 * through the style attributes.
 */
public class MaterialThemeOverlay {
    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{R.attr.materialThemeOverlay};

    public MaterialThemeOverlay() {
    }

    // Theme set on the view itself; the second attribute is used when no theme is set
    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        int themeId = array.getResourceId(0, 0);
        int fallbackThemeId = array.getResourceId(1, 0);
        array.recycle();
        return themeId == 0 ? fallbackThemeId : themeId;
    }

    /**
     * Returns the resource id in MATERIAL_THEME_OVERLAY_ATTR's only attribute, resolved through
     * defStyleAttr and defStyleRes. Returns 0 when none is set.
     */
    private static int obtainMaterialThemeOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        defStyleAttr = array.getResourceId(0, 0);
        array.recycle();
        return defStyleAttr;
    }

    // Wraps the context in the overlay theme unless that overlay is already applied
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        boolean alreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        // An overlay id of 0 means there is no overlay, so the context is returned unchanged.
        if (overlayId != 0 && !alreadyApplied) {
            Context wrapped = new ContextThemeWrapper(context, overlayId);
            // The view's own theme is applied after the overlay with force true, so its values
            // override the overlay's.
            int themeId = obtainAndroidThemeOverlayId(context, attrs);
            if (themeId != 0) {
                wrapped.getTheme().applyStyle(themeId, true);
            }

            return wrapped;
        } else {
            return context;
        }
    }
}
