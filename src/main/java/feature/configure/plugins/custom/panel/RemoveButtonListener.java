/*
 * Button listener that forwards each click to the plugins page's onRemove.
 */
package feature.configure.plugins.custom.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveButtonListener implements ActionListener {
	
	final PluginsPanelPlugin pluginsPanel;

	RemoveButtonListener(PluginsPanelPlugin pluginsPanel) {
		this.pluginsPanel = pluginsPanel;
	}

	public void actionPerformed(ActionEvent e) {
		pluginsPanel.onRemove();
	}
}
