/*
 * Shows a non-cancelable privacy dialog until the user agrees. showPrivacy reads a boolean from
 * the private privacy preferences, and only the agree button writes it, before dismissing and
 * calling the listener. Declining only dismisses and notifies, so the next showPrivacy call shows
 * the dialog again. Two clickable spans in the message open PrivacyActivity with a type number.
 */
package com.zalratec.basdo.study.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.keeng.biao.study.R;
import com.zalratec.basdo.study.activity.PrivacyActivity;

/**
 * The privacy dialog of the first start, with links to the privacy policy and the user agreement.
 * Agreeing is remembered, so it is shown until the user agrees.
 */
public class PrivacyDialog extends Dialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    private final OnClickBottomListener listener;

    private PrivacyDialog(Activity activity, OnClickBottomListener listener) {
        super(activity, R.style.CustomDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps cannot close the dialog, so the user leaves it only
        // through one of the two buttons, and each button reaches the listener.
        setCancelable(false);
        TextView message = findViewById(R.id.tv_privacy_message);
        SpannableStringBuilder text = new SpannableStringBuilder(activity.getString(R.string.privacy_message));
        // The policy link gets type 0 and the agreement link type 1; each span passes its number
        // to PrivacyActivity.start.
        link(text, activity.getString(R.string.privacy_policy_link), 0);
        link(text, activity.getString(R.string.user_agreement_link), 1);
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // apply updates the in-memory preferences at once, so a showPrivacy call made from
            // inside the listener already returns false.
            prefs(activity).edit().putBoolean(KEY_AGREED, true).apply();
            dismiss();
            listener.onPositiveClick();
        });
        findViewById(R.id.btn_decline).setOnClickListener(v -> {
            dismiss();
            listener.onNegativeClick();
        });
    }

    private void link(SpannableStringBuilder text, String label, int type) {
        // The label must occur in the message text. The span covers its first occurrence, and a
        // missing label gives -1, a range that setSpan rejects.
        int start = text.toString().indexOf(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), type);
            }
        }, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Shows the dialog unless the user agreed before; returns whether it was shown.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        if (prefs(activity).getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new PrivacyDialog(activity, listener).show();
        return true;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
