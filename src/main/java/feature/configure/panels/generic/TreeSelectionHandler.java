package feature.configure.panels.generic;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import feature.configure.ConfigNode;

/**
 * Remembers the id of the selected node, so restoreSelection selects it again after a reload.
 */
public class TreeSelectionHandler implements TreeSelectionListener {
	private final ConfigurationPanel panel;

	public TreeSelectionHandler(ConfigurationPanel panel, Object unused) {
		this.panel = panel;
	}

	public void valueChanged(TreeSelectionEvent event) {
		ConfigNode node = panel.getSelectedNode();
		if (node != null) {
			ConfigurationPanel.setSelectedName(panel, node.getId());
		}
	}
}
