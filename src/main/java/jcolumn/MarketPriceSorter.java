/*
 * Uses the midpoint of the bid and ask from the quote for the row's visual type. A missing row or
 * contract gives Double.MAX_VALUE.
 */
package jcolumn;

import jclient.Contract2;
import jclient.RowContext;

import trader.common.ContractText;

/**
 * Sorts by a price derived from the quotes of the row's contract.
 */
class MarketPriceSorter extends jcolumn.sort.PriceSortBase
{
	@Override
	public double getSortValue(final RowContext context)
	{
		if(context == null) return Double.MAX_VALUE;
		final Contract2 c = context.getSnapshot();
		if(c != null)
		{
			// getMarketData is not null-checked, so a contract reaching here must have market
			// data.
			final double bid = (c.getMarketData().getQuote(context.getVisualType()).getBid());
			final double ask = (c.getMarketData().getQuote(context.getVisualType()).getAsk());
			return ContractText.midPoint(true, bid, ask);
		}
		return Double.MAX_VALUE;
	}
}
