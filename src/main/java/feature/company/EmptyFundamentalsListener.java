/*
 * Fundamentals listener for a FundamentalsPanel whose onFundamentals does nothing, so every record
 * it receives is dropped.
 */
package feature.company;

import feature.company.fundamentals.FundamentalsListener;
import feature.company.fundamentals.FundamentalsRecord;

class EmptyFundamentalsListener implements FundamentalsListener {

	final FundamentalsPanel owner;

	EmptyFundamentalsListener(FundamentalsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onFundamentals(FundamentalsRecord response) {
		// ignore
	}
}
