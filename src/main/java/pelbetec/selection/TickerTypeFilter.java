/*
 * Accepts ticker-only selections, not orders, whose ticker type is COMBO.
 */
package pelbetec.selection;

import jfix.OrderType;

class TickerTypeFilter implements SelectionPredicate {
  public boolean matches(Selection selection) {
    return selection.isTicker() && selection.getTicker().getType() == OrderType.COMBO;
  }
}
