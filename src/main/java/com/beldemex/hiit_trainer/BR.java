/*
 * Fixed integer ids for binding variables; 0 stands for every property at once.
 */
package com.beldemex.hiit_trainer;

/**
 * The data-binding variable ids the bindings use.
 */
public class BR {
    public static final int _all = 0;

    public static final int billingViewModel = 1;

    public static final int item = 2;

    public static final int viewModel = 3;
}
