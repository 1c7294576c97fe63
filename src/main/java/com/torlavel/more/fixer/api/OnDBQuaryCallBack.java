package com.torlavel.more.fixer.api;

/**
 * Answer of BaseNetDBModel.query: the cached bean, or null when nothing is cached.
 */
public interface OnDBQuaryCallBack {
    void queryOver(Object object);
}
