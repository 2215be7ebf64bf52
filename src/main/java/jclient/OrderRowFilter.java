package jclient;

import talrenex.ExecutionRow;

import jtable.layout.LayoutFilter;

class OrderRowFilter implements LayoutFilter {
    final TotalRow owner;

    OrderRowFilter(final TotalRow totalRow) {
        this.owner = totalRow;
    }

    /**
     * When controlFlag is 0, accepts only selectable execution rows whose snapshot exists and
     * whose symbol equals the total row's symbol.
     */
    public boolean accept(final RowContext rowContext) {
        final int i = ClientApp.controlFlag;
        RowContext rowContext2 = rowContext;
        if (i == 0) {
            if (!(rowContext2 instanceof ExecutionRow)) {
                return false;
            }
            rowContext2 = rowContext;
        }
        if (i == 0) {
            if (rowContext2.getSnapshot() == null) {
                return false;
            }
            rowContext2 = rowContext;
        }
        boolean b = rowContext2.isSelectable();
        if (i == 0) {
            if (!b) {
                return false;
            }
            b = rowContext.getSnapshot().getSymbol().equals(owner.getSymbol());
        }
        if (i != 0) {
            return b;
        }
        if (b) {
            return true;
        }
        return false;
    }
}
