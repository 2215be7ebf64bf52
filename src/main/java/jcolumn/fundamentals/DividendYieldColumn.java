/*
 * Fundamentals column fixed to the dividend yield ratio, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class DividendYieldColumn extends FundamentalsColumn {

	public DividendYieldColumn() {
		super(407, 1092, RatioDefinition.DIVIDEND_YIELD);
	}

}
