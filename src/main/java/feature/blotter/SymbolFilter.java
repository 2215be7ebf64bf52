/*
 * Order filter that accepts an order only when its contract symbol is non-empty and matches the
 * symbol given at construction, as judged by Utils.matches.
 */
package feature.blotter;

import jclient.Order;
import jclient.OrderFilter;

import jutils.Utils;

class SymbolFilter implements OrderFilter {
  final String symbol;
  final CrossOrderManager owner;

  SymbolFilter(CrossOrderManager owner, String symbol) {
    this.owner = owner;
    this.symbol = symbol;
  }

  @Override
  public boolean accept(Order order) {
    String orderSymbol = order.getContract().symbol();
    // The emptiness check comes first, so an empty or missing symbol is rejected before any
    // matching.
    return Utils.isNotEmpty(orderSymbol) && Utils.matches(orderSymbol, symbol);
  }
}
