/*
 * A static slot for a single BoolSupplier. Each setSupplier call replaces the previous one, and
 * getSupplier returns null until the first set.
 */
package com.torlavel.more.fixer.core;

public class BoolSupplierHolder {

    private static BoolSupplier supplier;

    public static BoolSupplier getSupplier() {
        return supplier;
    }

    public static void setSupplier(BoolSupplier supplier) {
        BoolSupplierHolder.supplier = supplier;
    }

    public interface BoolSupplier {

        boolean test();

    }


}
