/*
 * Accepts active STOCK selections whose ticker db value is positive; a null ticker is rejected
 * first.
 */
package pelbetec.selection;

import jfix.OrderType;

class ContractCountFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return selection.isActive() && selection.getTicker() != null && selection.getTicker().getType() == OrderType.STOCK && (selection.getTickerDb().getValue() > 0);
    }
}
