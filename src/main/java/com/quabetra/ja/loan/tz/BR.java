package com.quabetra.ja.loan.tz;

/** The ids of the bindings' variables, as their notifyPropertyChanged calls use them. */
public class BR {
    /**
     * 0 is data binding's id for every property at once. notifyPropertyChanged(0) refreshes all of
     * them.
     */
    public static final int _all = 0;
    public static final int handler = 1;
    public static final int list = 2;
}
