package jclient;

public class OrderFilters {

    /** The orders a hotkey acts on when it names no filter: working orders of the current account. */
    public static final OrderFilter2 DEFAULT = new AccountFilter();
}
