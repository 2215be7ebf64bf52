/*
 * Layout filter that keeps only selectable ExecutionRow rows that have a snapshot whose symbol
 * equals the owning TotalRow's symbol.
 */
package jclient;

import talrenex.ExecutionRow;

import jtable.layout.LayoutFilter;

class OrderRowFilter implements LayoutFilter {
    final TotalRow owner;

    OrderRowFilter(final TotalRow totalRow) {
        this.owner = totalRow;
    }

    /**
     * With controlFlag zero the checks run in order and stop at the first failure, so
     * getSnapshot() is never dereferenced when it is null. With a nonzero flag, isSelectable()
     * alone decides.
     */
    public boolean accept(final RowContext rowContext) {
        final int controlFlag = ClientApp.controlFlag;
        RowContext current = rowContext;
        if (controlFlag == 0) {
            if (!(current instanceof ExecutionRow)) {
                return false;
            }
            current = rowContext;
        }
        if (controlFlag == 0) {
            if (current.getSnapshot() == null) {
                return false;
            }
            current = rowContext;
        }
        boolean accepted = current.isSelectable();
        if (controlFlag == 0) {
            if (!accepted) {
                return false;
            }
            accepted = rowContext.getSnapshot().getSymbol().equals(owner.getSymbol());
        }
        if (controlFlag != 0) {
            return accepted;
        }
        if (accepted) {
            return true;
        }
        return false;
    }
}
