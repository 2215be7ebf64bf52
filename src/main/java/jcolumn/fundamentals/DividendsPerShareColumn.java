/*
 * Fundamentals column fixed to the dividends-per-share ratio, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class DividendsPerShareColumn extends FundamentalsColumn {

	public DividendsPerShareColumn() {
		super(404, 1089, RatioDefinition.DIVIDENDS_PER_SHARE);
	}

}
