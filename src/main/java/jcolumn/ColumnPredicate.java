/*
 * Single-method filter that accepts or rejects a column; the accept-all, reject-all and shared
 * filters implement it.
 */
package jcolumn;

public abstract interface ColumnPredicate
{
  public abstract boolean accepts(Column column);
}
