/*
 * Contract for a column that can be refreshed, closed and asked whether it is active.
 */
package jcolumn;

public abstract interface ColumnLifecycle
{
  public abstract void refresh();
  
  public abstract void close();
  
  public abstract boolean isActive();
}
