/*
 * Captures a scope and an observer type so that running it calls notifyObservers on the market
 * data with exactly those two values.
 */
package jclient;

class ScopedNotifier implements Runnable {
	final RecObservable.Scope scope;
	final RecObservable.ObserverType type;
	final MarketData marketData;

	ScopedNotifier(MarketData marketData, RecObservable.Scope scope,
			RecObservable.ObserverType type) {
		this.marketData = marketData;

		this.scope = scope;
		this.type = type;
	}

	public void run() {
		this.marketData.notifyObservers(this.scope, this.type);
	}
}
