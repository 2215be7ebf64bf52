/*
 * Single-method source of a double value read from a table row.
 */
package jcolumn;

import jclient.RowContext;

public abstract interface PriceSource
{
  public abstract double valueOf(RowContext row);
}
