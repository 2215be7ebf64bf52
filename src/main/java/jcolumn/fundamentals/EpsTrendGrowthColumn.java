/*
 * Fundamentals column fixed to the EPS trend growth ratio, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class EpsTrendGrowthColumn extends FundamentalsColumn {

	public EpsTrendGrowthColumn() {
		super(401, 1086, RatioDefinition.EPS_TREND_GROWTH);
	}

}
