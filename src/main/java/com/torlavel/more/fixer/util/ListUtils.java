/*
 * Null-safe emptiness checks for any List: null counts as empty, so isNotEmpty returns false for
 * null.
 */
package com.torlavel.more.fixer.util;

import java.util.List;

/**
 * 列表相关工具类
 *
 */
public class ListUtils {
    /**
     * 列表是否为空
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 列表是否不为空
     */
    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }
}
