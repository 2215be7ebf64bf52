/*
 * Dialog callback that, on OK, selects the entry's section key in the feature manager and then
 * refreshes the table of the double-click handler's panel. Cancel does nothing.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.SectionEntry;
import feature.selector.menu.DialogListener;

import jclient.AppContext;

class SelectEntryListener implements DialogListener {
	final SectionEntry entry;
	final DoubleClickHandler owner;

	SelectEntryListener(final DoubleClickHandler handler, final SectionEntry sectionEntry) {
		this.owner = handler;
		this.entry = sectionEntry;
	}

	@Override
	public void onOK() {
		// The feature manager comes from the global AppContext session, not from the panel.
		AppContext.getSession().getFeatureManager().select(this.entry.getSection().getKey());
		// The refresh runs after the select call, so the table is rebuilt with the new selection.
		FundamentalsSectionPanel.refreshTableOf(this.owner.panel);
	}

	@Override
	public void onCancel() {
	}
}
