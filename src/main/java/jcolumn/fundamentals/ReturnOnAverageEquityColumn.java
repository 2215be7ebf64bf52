/*
 * Fundamentals column fixed to the return on average equity ratio, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class ReturnOnAverageEquityColumn extends FundamentalsColumn {

	public ReturnOnAverageEquityColumn() {
		super(405, 1090, RatioDefinition.RETURN_ON_AVERAGE_EQUITY);
	}

}
