/*
 * Handles a left double-click on the section table. If no row is selected, nothing happens. For a
 * subscribed section, the section is renamed when it is renamable. Otherwise the subscription
 * manager opens, but only while subscription messages are enabled and ready. For an unsubscribed
 * section, the feature with the section's feature id is found in the selection filter's feature
 * tree. The feature selector menu then opens for that feature's rule key, and a
 * SelectEntryListener tied to the entry handles the choice.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.SectionEntry;
import feature.configure.panels.generic.ConfigRoot;
import feature.messages.Messages;
import feature.selector.Feature;
import feature.selector.menu.FeatureSelectorMenu;
import feature.ssoserver.SsoAction;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DoubleClickHandler extends MouseAdapter
{
	DoubleClickHandler(FundamentalsSectionPanel panel)
	{
		this.panel = panel;
	}

	@Override public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
		{
			SectionEntry entry = (SectionEntry)FundamentalsSectionPanel.getTable(this.panel).getSelectedItem();
			
			if (entry != null)
			{
				if (entry.getSection().isSubscribed())
				{
					if (entry.getSection().isRenamable())
					{
						this.panel.onRenameSelected();
					}
					else if (Messages.SUBSCRIPTIONS.isEnabled() && Messages.SUBSCRIPTIONS.isReady())
					{
						SsoAction.activateSubscriptionManager(ConfigRoot.instance().getSettings().getSubscriptionContext());
					}
				}
				else
				{
					Feature feature = this.panel.getSelectionFilter().getFeatureTree().getFeature(entry.getSection().getFeatureId());
					FeatureSelectorMenu.show(new SelectEntryListener(this, entry), feature.getRule().getKey());
				}
			}
		}
	}
	
	final FundamentalsSectionPanel panel;
}
