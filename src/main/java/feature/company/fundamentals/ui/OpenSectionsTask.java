/*
 * Run with the sections a SectionsCallback2 found. It creates a FundamentalsSectionDialog over
 * that callback's panel, passing the found sections, the panel's active sections and the panel's
 * updating flag.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.FundamentalsSectionDialog;

class OpenSectionsTask implements Runnable
{
	OpenSectionsTask(SectionsCallback2 sectionsCallback, ActiveSections sectionsFound)
	{
		this.owner = sectionsCallback;
		this.sections = sectionsFound;
	}

	@Override public void run()
	{
		new FundamentalsSectionDialog(this.owner.panel, this.sections, FundamentalsSectionPanel.getActiveSections(this.owner.panel),
				FundamentalsSectionPanel.isUpdating(this.owner.panel));
	}
	
	final SectionsCallback2 owner;
	final ActiveSections sections;
}
