package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * a holds the two attributes read by a(Context, AttributeSet). b_4 holds the single attribute that
 * b(...) reads through the style attributes.
 */
public class a {
    private static final int[] a = new int[]{16842752, R.attr.theme};
    private static final int[] b_4 = new int[]{R.attr.materialThemeOverlay};

    public a() {
    }

    // Theme set on the view itself; the second attribute is used when no theme is set
    private static int a(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, a);
        int themeId = array.getResourceId(0, 0);
        int fallbackThemeId = array.getResourceId(1, 0);
        array.recycle();
        return themeId == 0 ? fallbackThemeId : themeId;
    }

    /**
     * Returns the resource id in b_4's only attribute, resolved through defStyleAttr and
     * defStyleRes. Returns 0 when none is set.
     */
    private static int b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, b_4, defStyleAttr, defStyleRes);
        defStyleAttr = array.getResourceId(0, 0);
        array.recycle();
        return defStyleAttr;
    }

    // Wraps the context in the overlay theme unless that overlay is already applied
    public static Context c(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayId = b(context, attrs, defStyleAttr, defStyleRes);
        boolean alreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        // An overlay id of 0 means there is no overlay, so the context is returned unchanged.
        if (overlayId != 0 && !alreadyApplied) {
            Context wrapped = new ContextThemeWrapper(context, overlayId);
            // The view's own theme is applied after the overlay with force true, so its values
            // override the overlay's.
            int themeId = a(context, attrs);
            if (themeId != 0) {
                wrapped.getTheme().applyStyle(themeId, true);
            }

            return wrapped;
        } else {
            return context;
        }
    }
}
