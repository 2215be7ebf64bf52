/*
 * Predicate that decides whether a row, given its context, is accepted.
 */
package jtable.layout;

import jclient.RowContext;

public interface LayoutFilter {
    boolean accept(RowContext row);
}
