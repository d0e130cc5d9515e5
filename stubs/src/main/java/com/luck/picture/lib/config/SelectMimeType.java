// Stand-in for PictureSelector (com.luck.picture.lib, a JitPack media picker library): the media
// kinds a picker or permission request is for.
package com.luck.picture.lib.config;

public final class SelectMimeType {

    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
