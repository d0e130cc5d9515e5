/*
 * Builds and shows a non-cancellable loading dialog in code, made of a spinner over a message on a
 * rounded dark panel. Two static fields hold the current dialog and its message view; showProgress
 * either updates them or replaces them, and hideProgress clears them. Both methods re-post
 * themselves to the main thread when called from elsewhere, since views may only be touched there.
 */
package com.dorratec.chaishu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗。Only one shows at a time: a new showProgress replaces the text of the one showing,
 * or closes one that belongs to another screen first.
 */
public class DialogUtils {

    /**
     * Set together just before show and cleared together in hideProgress, so mTvMessage is
     * non-null exactly when mProgressDialog is.
     */
    private static Dialog mProgressDialog;
    private static TextView mTvMessage;

    public static void showProgress(Context context, String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The call returns at once; the dialog appears later, once the main thread runs the
            // post.
            new Handler(Looper.getMainLooper()).post(() -> showProgress(context, message));
            return;
        }
        Activity activity = findActivity(context);
        // A dialog needs a live activity window; without one nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Same live dialog on the same activity: only its text changes, so repeated calls with new
        // messages do not stack dialogs.
        if (mProgressDialog != null && mProgressDialog.isShowing() && mProgressDialog.getOwnerActivity() == activity) {
            mTvMessage.setText(message);
            return;
        }
        // Any other dialog, e.g. one left on a previous screen, is closed and forgotten before the
        // new one is built.
        hideProgress();

        int padding = ActivityUtility.dip2px(activity, 20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(ActivityUtility.dip2px(activity, 8));
        layout.setBackground(background);
        layout.setMinimumWidth(ActivityUtility.dip2px(activity, 120));

        ProgressBar progressBar = new ProgressBar(activity);
        layout.addView(progressBar);

        TextView tvMessage = new TextView(activity);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, padding / 2, 0, 0);
        tvMessage.setText(message);
        layout.addView(tvMessage);

        Dialog dialog = new Dialog(activity);
        // The owner is what showProgress compares and what hideProgress checks for destruction.
        dialog.setOwnerActivity(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mProgressDialog = dialog;
        mTvMessage = tvMessage;
        dialog.show();
    }

    /**
     * Closes the dialog if one is showing; safe to call at any time.
     */
    public static void hideProgress() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(DialogUtils::hideProgress);
            return;
        }
        // The fields are cleared before dismissing, so even a failed dismiss leaves no stale
        // dialog behind.
        Dialog dialog = mProgressDialog;
        mProgressDialog = null;
        mTvMessage = null;
        if (dialog != null && dialog.isShowing()) {
            Activity owner = dialog.getOwnerActivity();
            if (owner == null || !owner.isDestroyed()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The window was already gone with its activity.
                    e.printStackTrace();
                }
            }
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps context wrappers until an Activity is found; an application context ends the
        // loop and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
