package com.pritetra.lib_base.base_bean;

/**
 * Common head of every API answer: {"code":200,"message":"...","data":...}.
 */
public class BaseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
