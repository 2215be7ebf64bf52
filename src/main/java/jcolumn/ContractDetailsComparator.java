package jcolumn;

import jclient.RowContext;

import jcolumn.sort.SortComparatorBase;

/** Orders rows by the detail text that the column shows. */
public class ContractDetailsComparator extends SortComparatorBase {
    private final Column column;

    public ContractDetailsComparator(Column column) {
        this.column = column;
    }

    public String getSortKey(RowContext row) {
        Object text = column.getValue(row);
        return text == null ? null : text.toString();
    }
}
