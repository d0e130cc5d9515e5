// Stand-in for XPopup (com.lxj.xpopup, a JitPack popup library): a popup drawn in the activity's
// own window. show() lays a full-size dimmed overlay (this view) over android.R.id.content and puts
// the layout from getImplLayoutId() inside it; dismiss() takes the overlay away again. There is no
// animation: both happen at once on the main thread (show() from another thread is posted there).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    /**
     * Options set by XPopup.Builder.asCustom.
     */
    public PopupInfo popupInfo = new PopupInfo();

    /**
     * Holds the inflated implementation layout; clicks on it never reach the overlay.
     */
    private final FrameLayout contentContainer;
    private boolean created = false;
    private boolean showing = false;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#7F000000"));
        // The overlay takes every touch, so the screen behind it cannot be clicked while it shows.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, contentLayoutParams());
    }

    /**
     * Where the content sits inside the overlay; CenterPopupView and BottomPopupView decide.
     */
    abstract FrameLayout.LayoutParams contentLayoutParams();

    /**
     * The layout resource of the popup's content.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once the content is inflated and attached, before the first show() returns (and again
     * after a destroy() when the popup is shown anew).
     */
    protected void onCreate() {
    }

    /**
     * Called after the popup has been taken off the screen.
     */
    protected void onDismiss() {
    }

    /**
     * Releases the content views; called by destroy().
     */
    public void onDestroy() {
    }

    /**
     * The activity the popup's context belongs to, or null when there is none.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Adds the popup over the activity's content. Does nothing when it already shows or when there
     * is no live activity to show it in. Called off the main thread, it shows from the main thread.
     */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            return this;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                View impl = LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
                contentContainer.addView(impl);
            }
            onCreate();
        }
        return this;
    }

    /**
     * Removes the popup and calls onDismiss(); with isDestroyOnDismiss it is destroyed as well.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Takes the popup off the screen without onDismiss(), calls onDestroy() and drops the content,
     * so a later show() inflates it again.
     */
    public void destroy() {
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDestroy();
        contentContainer.removeAllViews();
        created = false;
    }

    /**
     * The back key closes the popup (or is swallowed when dismissOnBackPressed is off) while the
     * popup holds the focus, as a dialog window would.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    static FrameLayout.LayoutParams params(int width, int gravity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        return params;
    }
}
