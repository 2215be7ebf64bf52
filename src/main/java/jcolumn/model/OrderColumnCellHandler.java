/*
 * Price handler for an OrderColumn that trims edited text and then normalizes it with PriceHelper
 * before setValue parses it.
 */
package jcolumn.model;

import jcolumn.OrderColumn;

import trader.common.PriceHelper;

public class OrderColumnCellHandler extends PriceCellHandler
{
  public OrderColumnCellHandler( OrderColumn accessor) {
    super( accessor);
  }

  @Override
  protected String toText( Object val) {
    return PriceHelper.normalize( super.toText( val));
  }
}
