/*
 * Presents a StatsGroup as a StatsSource, reading its index field and forwarding activity, waiting
 * and count queries to its stats object on each call.
 */
package jclient;

import veldaren.StatsSource;

class ForwardingStats implements StatsSource {

	ForwardingStats(StatsGroup source) {
		this.source = source;
	}

	public int getIndex() {
		return source.index;
	}

	public boolean isActive() {
		return source.stats.isActive();
	}

	public boolean isWaiting() {
		return source.stats.isWaiting();
	}

	public int getCount() {
		return source.stats.getCount();
	}

	final StatsGroup source;
}
