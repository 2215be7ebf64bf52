package jclient;

import jtable.layout.LayoutFilter;

/** The selectable quote rows whose contract has the total row's symbol. */
class QuoteRowFilter implements LayoutFilter {
    final TotalRow owner;

    QuoteRowFilter(TotalRow owner) {
        this.owner = owner;
    }

    public boolean accept(RowContext row) {
        return row != null && row.isQuoteRow() && row.isSelectable() && row.getSnapshot() != null
                && row.getSnapshot().getSymbol() != null && row.getSnapshot().getSymbol().equals(owner.getSymbol());
    }
}
