/*
 * Fundamentals column fixed to the quick (acid test) ratio, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class QuickAcidTestRatioColumn extends FundamentalsColumn {

	public QuickAcidTestRatioColumn() {
		super(403, 1088, RatioDefinition.QUICK_ACID_TEST);
	}

}
