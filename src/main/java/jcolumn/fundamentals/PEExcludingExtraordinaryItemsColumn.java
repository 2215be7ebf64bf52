/*
 * Fundamentals column fixed to the P/E ratio excluding extraordinary items, with its own ids.
 */
package jcolumn.fundamentals;

import feature.company.ratios.RatioDefinition;

public class PEExcludingExtraordinaryItemsColumn extends FundamentalsColumn {

	public PEExcludingExtraordinaryItemsColumn() {
		super(402, 1087, RatioDefinition.PE_EXCLUDING_EXTRAORDINARY_ITEMS);
	}

}
