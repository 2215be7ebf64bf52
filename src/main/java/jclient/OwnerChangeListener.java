/*
 * On any change, fires change code 4 on the PortfolioFeed instrument's market data, passing the
 * linked instrument's market data, and then fires an update; the item passed in is not used.
 */
package jclient;

import trader.common.data.DataListener;

class OwnerChangeListener implements DataListener {
	final PortfolioFeed owner;

	OwnerChangeListener(
		final PortfolioFeed owner) {
		super();
		this.owner = owner;
	}

	public void onChange(
			final Instrument2 item) {
		Instrument2
			.marketDataOf(owner
				.instrument)
			.fireChange(
					owner
				.instrument
				.getLinkedInstrument()
				.getMarketData(),
					4);

		Instrument2
			.marketDataOf(owner
				.instrument)
			.fireUpdate();
	}
}
