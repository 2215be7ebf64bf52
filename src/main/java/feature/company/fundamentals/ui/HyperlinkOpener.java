/*
 * Opens the file named by GenericConfigNode.CONFIG_FILE in a window whose owner is the
 * configuration manager's owner window. This happens only when a help-pane link is activated, so
 * entering or leaving a link does nothing.
 */
package feature.company.fundamentals.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import feature.configure.plugins.generic.GenericConfigNode;

import jclient.AppContext;

class HyperlinkOpener implements HyperlinkListener {
	final ConsensusButtonsPanel owner;

	HyperlinkOpener(ConsensusButtonsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
			// open the configured file
			String fileName = AppContext.getInstance().getConfigurationManager().resolveKey(GenericConfigNode.CONFIG_FILE);
			AppContext.getInstance().getConfigurationManager().openInWindow(fileName, AppContext.getInstance().getConfigurationManager().getOwnerWindow());
		}
	}
}
