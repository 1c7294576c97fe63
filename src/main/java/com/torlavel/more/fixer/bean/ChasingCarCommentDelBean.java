/*
 * BaseBean subclass whose only own field is an int data, which is 0 until assigned.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class ChasingCarCommentDelBean extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
