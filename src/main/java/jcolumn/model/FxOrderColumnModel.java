/*
 * Column model for FX rows. Sizes are the order's total quantity converted to display units by the
 * row's size converter, and toIntValue converts back. Each method casts the row to FxOrderRow, so
 * any other row type throws ClassCastException.
 */
package jcolumn.model;

import feature.fx.order.FxOrderRow;

import jclient.RowContext;

import jmarketrules.MarketRule;

class FxOrderColumnModel extends ColumnModel
{  
  FxOrderColumnModel( String name) { super( name); }
  private FxOrderRow asOrder( RowContext row) {
    return (FxOrderRow) row;
  }
  
  @Override
  public String format( RowContext row) {
    final MarketRule mr = getPriceRules( row);
    double size = getSize( row);
    // A missing market rule, or a size of 0 or Integer.MAX_VALUE, gives null instead of text.
    if (mr == null || size == 0 || size == Integer.MAX_VALUE) {
      return null;
    }
    return MarketRule.formatSize( (long)size);
  }
  
  @Override
  public int getSize( RowContext row) {
    return asOrder( row).getSizeConverter().toDisplaySize( asOrder( row).getSizeUnit(), row.getOrder().getTotalQuantity()); 
  }

  @Override
  public MarketRule getPriceRules( RowContext row) {
    return asOrder( row).getMarketRule();
  }    
  
  @Override
  public int toIntValue( RowContext row, double value) {
    return asOrder( row).getSizeConverter().fromDisplaySize( asOrder( row).getSizeUnit(), (int) value);
  }    
}
