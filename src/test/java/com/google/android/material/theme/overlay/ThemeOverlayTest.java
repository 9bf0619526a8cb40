/*
 * Checks MaterialThemeOverlay.wrap under AppTheme with attribute sets built by Robolectric. A
 * style attribute naming the outlined TextInputLayout style must yield a new ContextThemeWrapper
 * holding the matching outlined TextInputEditText overlay. A set with no style must come back
 * unwrapped.
 */
package com.google.android.material.theme.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import com.keeng.biao.study.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeOverlayTest {

    @Test
    public void wrapsInTheOverlayTheStyleNamesAndLeavesOtherContextsAlone() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet outlined = Robolectric.buildAttributeSet()
                .setStyleAttribute("@style/Widget.MaterialComponents.TextInputLayout.OutlinedBox").build();

        Context wrapped = MaterialThemeOverlay.wrap(context, outlined, 0, 0);

        assertNotSame(context, wrapped);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox,
                ((ContextThemeWrapper) wrapped).getThemeResId());
        // assertSame checks identity, so wrap must hand back the very context object it was given,
        // not a new wrapper.
        assertSame(context, MaterialThemeOverlay.wrap(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
