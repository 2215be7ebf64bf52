/*
 * Column state with a title that can be reset and can handle a key given as an int and a flag.
 */
package jcolumn;

public abstract interface ColumnState
{
  public abstract String getTitle();
  
  public abstract void reset();
  
  public abstract boolean handleKey(int paramInt, boolean paramBoolean);
}
