/*
 * An abstract QuoteRow subclass whose constructor only passes its table upward.
 */
package jclient;

import jtable.row.BaseRowTable;

public abstract class RowSubscriber extends QuoteRow {
    public RowSubscriber(BaseRowTable table) {
        super(table);
    }
}
