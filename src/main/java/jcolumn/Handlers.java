/*
 * Holds three shared ColumnPredicate instances, one each of RejectAllColumnFilter,
 * AcceptAllColumnFilter and SharedColumnFilter.
 */
package jcolumn;

public class Handlers {
    public static final ColumnPredicate primaryHandler = new RejectAllColumnFilter();
    public static final ColumnPredicate secondaryHandler = new AcceptAllColumnFilter();
    public static final ColumnPredicate tertiaryHandler = new SharedColumnFilter();
}
