/*
 * Holds a contract's long name, symbol, industry and category in final fields, turning each null
 * argument into an empty string so the getters never return null. EMPTY is the instance with all
 * four fields blank.
 */
package feature.company;

import jutils.async.KeyedEvent;

public final class ContractDetails implements KeyedEvent {
	public static final ContractDetails EMPTY = new ContractDetails("", "", "", "");

	private final String longName;

	private final String symbol;

	private final String industry;

	private final String category;

	public String getLongName() {
		return longName;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getIndustry() {
		return industry;
	}

	public String getCategory() {
		return category;
	}

	public ContractDetails(String longName, String symbol, String industry,
			String category) {
		this.longName = longName != null ? longName : "";
		this.symbol = symbol != null ? symbol : "";
		this.industry = industry != null ? industry : "";
		this.category = category != null ? category : "";
	}

	@Override
	public String toString() {
		// Lists industry and category before symbol, which differs from the constructor's argument
		// order.
		return "ContractDetails[longName=" + longName + ",industry=" + industry
				+ ",category=" + category + ",symbol=" + symbol + ']';
	}

}
