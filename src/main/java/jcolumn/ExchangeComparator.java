package jcolumn;

import jclient.RowContext;

import jcolumn.sort.SortComparator;

public class ExchangeComparator extends SortComparator {
    /** Rows sort by the exchange text the column shows. */
    public String getSortKey(RowContext row) {
        return ExchColumn.getExchangeText(row);
    }
}
