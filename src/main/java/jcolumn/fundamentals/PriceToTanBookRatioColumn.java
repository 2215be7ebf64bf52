/*
 * Fundamentals column fixed to the PRICE_TO_TAN_BOOK ratio, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class PriceToTanBookRatioColumn extends FundamentalsColumn {

	public PriceToTanBookRatioColumn() {
		super(408, 1095, RatioDefinition.PRICE_TO_TAN_BOOK);
	}

}
