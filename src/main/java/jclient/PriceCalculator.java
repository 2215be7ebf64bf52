/*
 * Contract for showing a table-tree row in a component, computing a value for one row and
 * computing a total over a collection, each call taking a boolean flag.
 */
package jclient;

import java.awt.Component;
import java.util.Collection;

public interface PriceCalculator {
    public void show(TableTreeRow tableTreeRow, boolean b, Component component);

    public double computeValue(RowContext rowContext, boolean b);

    public double computeTotal(TableTreeRow tableTreeRow, Collection collection, boolean b);
}
