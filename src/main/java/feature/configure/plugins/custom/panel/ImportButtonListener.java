/*
 * Button listener that forwards each click to the plugins page's onImport.
 */
package feature.configure.plugins.custom.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportButtonListener implements ActionListener {
	
	final PluginsPanelPlugin pluginsPanel;

	ImportButtonListener(PluginsPanelPlugin pluginsPanel) {
		this.pluginsPanel = pluginsPanel;
	}

	public void actionPerformed(ActionEvent e) {
		pluginsPanel.onImport();
	}
}
