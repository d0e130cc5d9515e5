package com.dorratec.chaishu.util;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class ValidUtils {

    /**
     * false for null, blank text, and empty collections, maps and arrays; true otherwise.
     */
    public static boolean isValid(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return object.toString().trim().length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        if (object instanceof Object[]) {
            return ((Object[]) object).length > 0;
        }
        return true;
    }
}
