/*
 * On a history refresh, deselects the toolbar's history toggle when the toolbar reports history as
 * not shown; this listener never selects the toggle.
 */
package feature.blotter;

import talrenex.history.EmptyHistoryListener;

class ToggleHistoryEntry extends EmptyHistoryListener {

	final BlotterToolbar toolbar;

	ToggleHistoryEntry(BlotterToolbar bar) {
		toolbar = bar;
	}

	@Override
	public void refresh() {
		if (!BlotterToolbar.isHistoryShown(toolbar)) {
			BlotterToolbar.getHistoryToggle(toolbar).setSelected(false);
		}
	}
}
