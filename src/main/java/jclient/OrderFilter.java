package jclient;

/* package */interface OrderFilter {
    /**
     * Decides for each account whether it passes the filter.
     */
    boolean accept(AccountInfo account);
}
