/*
 * Listens for fundamentals updates and asks its summary panel to refresh its content whenever an
 * update matches EntryKind.MAP_EVENT, ignoring every other update.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.logic.FundamentalsUpdate;
import feature.company.fundamentals.types.EntryKind;

class ConsensusObserver implements FundamentalsListener {

	final FundamentalsSummaryPanel owner;

	ConsensusObserver(FundamentalsSummaryPanel owner) {
		this.owner = owner;
	}

	// refreshes the summary when a matching update arrives

	@Override
	public void onUpdate(FundamentalsUpdate event) {
		if (EntryKind.MAP_EVENT.matches(event)) {
			FundamentalsSummaryPanel.refreshContentOf(owner);
		}
	}

}
