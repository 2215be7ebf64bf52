/*
 * Single-method test that decides whether a given column matches.
 */
package jcolumn;

public abstract interface ColumnMatcher
{
  public abstract boolean matches(Column column);
}
