package com.dorratec.chaishu.util;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 存储权限申请（保存、分享文件前调用）。
 * The activity must implement EasyPermissions.PermissionCallbacks and pass
 * onRequestPermissionsResult on to EasyPermissions; the answer then arrives in
 * onPermissionsGranted / onPermissionsDenied.
 */
public class RequestPermissionUtils {

    private static final int REQUEST_CODE_STORAGE = 0x201;

    /**
     * true when the files can be written now. From Android 10 on, the files go to the app's own
     * storage, which needs no permission. Before that the storage permissions are requested and
     * false is returned.
     */
    public static boolean requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        }
        EasyPermissions.requestPermissions(activity, "保存文件需要存储权限，请允许后继续", REQUEST_CODE_STORAGE, perms);
        return false;
    }
}
