/*
 * Supplies a price for a given total row.
 */
package jcolumn;

import jclient.TotalRow;

public interface PriceProvider
{
	public double getPrice(TotalRow totalRow);
}
