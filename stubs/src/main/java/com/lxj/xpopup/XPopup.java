// Stand-in for XPopup (com.lxj.xpopup, a JitPack popup library): the builder that configures a
// custom popup view before it is shown over the activity.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private XPopup() {
    }

    /**
     * Collects the options and hands them to the popup in asCustom. The context is the one the
     * caller builds the popup with; the popup itself finds its activity from its own context.
     */
    public static class Builder {
        private final Context context;
        private Boolean isDestroyOnDismiss;
        private Boolean dismissOnBackPressed;
        private Boolean dismissOnTouchOutside;
        private Boolean moveUpToKeyboard;
        private Boolean autoFocusEditText;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * true: the popup releases its views after it is dismissed; a later show() builds them
         * again and calls onCreate() again.
         */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            this.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /**
         * false: the back key is swallowed while the popup shows instead of closing it.
         */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /**
         * false: a tap on the dimmed area around the content does not close the popup.
         */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * Recorded only: this stand-in never moves the popup for the soft keyboard.
         */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            this.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /**
         * Recorded only: this stand-in never focuses an EditText by itself.
         */
        public Builder autoFocusEditText(boolean autoFocusEditText) {
            this.autoFocusEditText = autoFocusEditText;
            return this;
        }

        /**
         * Applies the options that were set to the popup and returns it, ready for show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            if (isDestroyOnDismiss != null) {
                popupView.popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            }
            if (dismissOnBackPressed != null) {
                popupView.popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            }
            if (dismissOnTouchOutside != null) {
                popupView.popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            }
            if (moveUpToKeyboard != null) {
                popupView.popupInfo.moveUpToKeyboard = moveUpToKeyboard;
            }
            if (autoFocusEditText != null) {
                popupView.popupInfo.autoFocusEditText = autoFocusEditText;
            }
            return popupView;
        }
    }
}
