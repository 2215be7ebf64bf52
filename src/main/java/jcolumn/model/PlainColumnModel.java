/*
 * Column model that reads size, size text and market rule straight from the row's order.
 */
package jcolumn.model;

import jclient.Order;
import jclient.RowContext;

import jmarketrules.MarketRule;

class PlainColumnModel extends ColumnModel
{  
  PlainColumnModel( String name)         { super( name); }

  @Override
  public String format( RowContext row)  {
    Order order = row.getOrder();
    if (order == null) { return null; }
    return row.getOrder().getSizeText( false);
  }    

  @Override
  public int getSize( RowContext row)    { return row.getOrder().getSize(); }

  @Override
  public MarketRule getPriceRules( RowContext row) { return row.getOrder().getMarketRule(); }

  @Override
  public int toIntValue( RowContext row, double value) {
    // Truncates toward zero: 12.9 becomes 12 and -3.7 becomes -3.
    return (int) value;
  }
}
