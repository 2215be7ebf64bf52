/*
 * Section-loading callback that opens loaded sections through an OpenSectionsTask on the Swing
 * event thread, and only logs a fixed message when loading fails.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.SectionsCallback;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

class SectionsCallback2 implements SectionsCallback {
	final FundamentalsSectionPanel panel;

	SectionsCallback2(final FundamentalsSectionPanel sectionPanel) {
		this.panel = sectionPanel;
	}

	@Override
	public void sectionsLoaded(final ActiveSections sections) {
		// invokeLater queues the task on the event dispatch thread, whatever thread delivers the
		// sections.
		SwingUtilities.invokeLater(new OpenSectionsTask(this, sections));
	}

	@Override
	public void sectionsFailed(final String message) {
		StringUtils.logError("FundamentalsSections: unable to build defaults");
	}
}
