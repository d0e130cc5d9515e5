// Stand-in for PictureSelector (com.luck.picture.lib, a JitPack media picker library): the runtime
// permissions needed to read media of a given kind.
package com.luck.picture.lib.permissions;

import android.content.Context;
import android.os.Build;

import com.luck.picture.lib.config.SelectMimeType;

public final class PermissionConfig {

    private PermissionConfig() {
    }

    /**
     * Android 13 and later ask for the per-kind media permission (images here); older versions ask
     * for external storage.
     */
    public static String[] getReadPermissionArray(Context context, int chooseMode) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (chooseMode == SelectMimeType.ofImage()) {
                return new String[]{"android.permission.READ_MEDIA_IMAGES"};
            }
            return new String[]{"android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"};
        }
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }
}
