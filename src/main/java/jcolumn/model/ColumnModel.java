/*
 * Base for models that format a row's size, give its market rule and convert doubles to int sizes;
 * the name is used only by toString.
 */
package jcolumn.model;

import jclient.RowContext;

import jmarketrules.MarketRule;

public abstract class ColumnModel
{  
  private final String name;

  public ColumnModel( String name) {
    this.name = name;
  }
  
  public abstract String format( RowContext row);    
  public abstract int getSize( RowContext row);
  public abstract MarketRule getPriceRules( RowContext row);
  public abstract int toIntValue( RowContext row, double value);  
  
  @Override
  public String toString() {
    return "Transponder [" + name + "]";
  }
}
