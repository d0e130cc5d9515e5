package com.dorratec.chaishu.util;

/**
 * 文件选择器可选的文件类型
 */
public class MimeTypeUtils {

    /**
     * "chaishu" (books to split) takes plain-text files; any other kind takes every file.
     */
    public static String[] getMimeType(String type) {
        if ("chaishu".equals(type)) {
            return new String[]{"text/plain"};
        }
        return new String[]{"*/*"};
    }
}
