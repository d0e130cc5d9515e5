/*
 * Static helpers used across screens. They start activities with a Params map turned into typed
 * intent extras, show XPopup popups, set status-bar and keyboard state, convert dp to pixels and
 * work out the next page number of a paged list. They also build a full-screen, swipeable image
 * viewer in code. Each switchTo overload builds its intent through buildIntent and adds a new-task
 * flag when the context is not an activity. No state is kept between calls apart from the
 * page-size constant.
 */
package com.dorratec.chaishu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面跳转、弹窗、状态栏等常用操作。
 */
public class ActivityUtility {

    /**
     * Page size of the hand-written paged lists.
     */
    private static final int DEFAULT_PAGE_SIZE = 16;

    public static void switchTo(Context context, Class<?> activity) {
        // Null params give an intent with no extras.
        switchTo(context, activity, null);
    }

    public static void switchTo(Context context, Class<?> activity, Params params) {
        Intent intent = buildIntent(context, activity, params);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result comes back to the calling activity's onActivityResult. A context that is no
     * activity cannot receive a result, so the screen is then only opened.
     */
    public static void switchTo(Context context, Class<?> activity, Params params, int requestCode) {
        Intent intent = buildIntent(context, activity, params);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Each value goes in with its own type, so receivers read it with getLongExtra,
     * getBooleanExtra, getStringExtra or getSerializableExtra. Other text (CharSequence) arrives as
     * a String.
     */
    private static Intent buildIntent(Context context, Class<?> activity, Params params) {
        Intent intent = new Intent(context, activity);
        // Without params the intent carries no extras.
        if (params == null) {
            return intent;
        }
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null values are skipped, so the receiver finds no extra and gets the default value
            // it passes when reading.
            if (value == null) {
                continue;
            }
            // The order of checks matters because the types overlap: String is tested before
            // CharSequence, Bundle before Parcelable, and Parcelable before Serializable, and the
            // first match picks the putExtra overload.
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Long) {
                // The cast unboxes so the primitive overload is chosen; a Long id of 42 arrives as
                // a long extra.
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (double) (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (float) (Float) value);
            } else if (value instanceof CharSequence) {
                intent.putExtra(key, value.toString());
            } else if (value instanceof Bundle) {
                intent.putExtra(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else if (value instanceof Map) {
                // Only maps that are not Serializable get here, since a HashMap already matched
                // the Serializable branch; copying into a HashMap makes them storable.
                intent.putExtra(key, new HashMap<>((Map<?, ?>) value));
            } else {
                // Anything else arrives as its toString text.
                intent.putExtra(key, value.toString());
            }
        }
        return intent;
    }

    /**
     * Shows an XPopup popup; it is destroyed when dismissed.
     */
    public static void showDialog(Context context, BasePopupView popupView) {
        // isDestroyOnDismiss(true) frees the popup when it closes, so each call passes a newly
        // built popup, as the callers in this code do.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(popupView)
                .show();
    }

    /**
     * Same as showDialog(Context, BasePopupView); the flag says whether a touch outside the
     * popup dismisses it.
     */
    public static void showDialog(Context context, BasePopupView popupView, boolean dismissOnTouchOutside) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asCustom(popupView)
                .show();
    }

    /**
     * 确认/取消弹窗。The listener may be null: both buttons then only close it.
     */
    public static void showDialog(Context context, String message, ConfirmCancelListener listener) {
        // Builds the message-only confirm popup and shows it with the default outside-touch
        // behaviour.
        showDialog(context, new ConfirmCancelCenterPopup(context, message, listener));
    }

    /**
     * Transparent status bar drawn over by the content, with dark status-bar icons.
     */
    public static void hideSysStatusColor(Activity activity) {
        Window window = activity.getWindow();
        // The translucent-status flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added
        // because setStatusBarColor takes effect only with the latter and without the former.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content extend under the status bar while
        // the insets stay fixed; the screen's layout must leave room for the bar itself.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 隐藏状态栏（全屏）
     */
    public static void hintStatus(Activity activity) {
        Window window = activity.getWindow();
        // The window flag hides the bar; the decor flags also lay the content out as if the bar
        // were absent.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With no focused view the decor view's window token is used, so the call still reaches
        // this window's keyboard.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Next page number for a list of 16-item pages holding itemCount items.
     */
    public static int calculatePaging(int itemCount) {
        return calculatePaging(itemCount, DEFAULT_PAGE_SIZE);
    }

    /**
     * Next page number: 0 items → 1, one full page → 2, and so on.
     */
    public static int calculatePaging(int itemCount, int pageSize) {
        // Guards against division by zero; a page size of zero or less always yields page 1.
        if (pageSize <= 0) {
            return 1;
        }
        // Integer division counts full pages: 40 items of 16 give 2 + 1 = 3, and 20 items give 1 +
        // 1 = 2.
        return itemCount / pageSize + 1;
    }

    /**
     * 图片预览：全屏左右滑动查看，点击图片关闭。index 为首先显示的图片。
     * The flag is accepted for the callers' signature and changes nothing here.
     */
    public static void switchToImgDetail(Activity activity, boolean isDownload, int index, List<LocalMedia> images) {
        // Nothing opens for a missing or finishing activity or for an empty list.
        if (activity == null || activity.isFinishing() || images == null || images.isEmpty()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Called from a page script (the WebView's JavaScript thread): the dialog needs the UI thread.
            activity.runOnUiThread(() -> switchToImgDetail(activity, isDownload, index, images));
            return;
        }
        // Only the paths are kept; Glide loads each one when its page is bound.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : images) {
            paths.add(media.getPath());
        }
        // A plain full-screen dialog with a black theme hosts the viewer.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(Color.BLACK);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper stops each swipe on one whole image, so the horizontal list behaves like
        // a pager.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The dialog is captured here, so a tap on any image closes the viewer.
                imageView.setOnClickListener(v -> dialog.dismiss());
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide.with(activity) ties each load to the activity's lifecycle.
                Glide.with(activity).load(paths.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
        // The start index is clamped into range: index 5 with 3 images shows the third, and -1
        // shows the first.
        recyclerView.scrollToPosition(Math.max(0, Math.min(index, paths.size() - 1)));
        dialog.setContentView(recyclerView);
        dialog.show();
    }
}
