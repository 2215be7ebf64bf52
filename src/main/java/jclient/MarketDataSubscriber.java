/*
 * Contract callback that asks each given contract's price feed for a last-or-close price, passing
 * 4000 and a SubscribedPriceHandler that receives the replies.
 */
package jclient;

import trader.common.data.ContractCallback;

class MarketDataSubscriber implements ContractCallback {
	final Contract2 contract;

	MarketDataSubscriber(Contract2 contract) {
		this.contract = contract;
	}

	public void subscribe(Contract2 target) {
		target.priceFeed().requestPrice(PriceType.LAST_OR_CLOSE, 4000,
				new SubscribedPriceHandler(this, target));
	}
}
