/*
 * Fundamentals column fixed to the market capitalization ratio, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class MarketCapitalizationColumn extends FundamentalsColumn {
	
	public MarketCapitalizationColumn() {
		super(400, 1085, RatioDefinition.MARKET_CAPITALIZATION);
	}

}
