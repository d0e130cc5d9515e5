// Stand-in for XPopup (com.lxj.xpopup, a JitPack popup library): the options that XPopup.Builder
// hands to a popup. Defaults are those of the library.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean moveUpToKeyboard = true;
    public boolean autoFocusEditText = true;
}
