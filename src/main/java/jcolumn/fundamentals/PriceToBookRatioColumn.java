/*
 * Fundamentals column fixed to the price-to-book ratio, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class PriceToBookRatioColumn extends FundamentalsColumn {

	public PriceToBookRatioColumn() {
		super(406, 1091, RatioDefinition.PRICE_TO_BOOK);
	}

}
