package feature.configure.panels.generic;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;

import feature.configure.ConfigNode;

/**
 * Keeps the ids of the nodes the user expanded, so the panel can expand them again after a reload.
 */
public class TreeExpansionHandler implements TreeWillExpandListener {
	private final ConfigurationPanel panel;

	public TreeExpansionHandler(ConfigurationPanel panel, Object unused) {
		this.panel = panel;
	}

	public void treeWillExpand(TreeExpansionEvent event) {
		Object node = event.getPath().getLastPathComponent();
		if (node instanceof ConfigNode) {
			ConfigurationPanel.getExpansions(panel).add(((ConfigNode) node).getId());
		}
	}

	public void treeWillCollapse(TreeExpansionEvent event) {
		Object node = event.getPath().getLastPathComponent();
		if (node instanceof ConfigNode) {
			ConfigurationPanel.getExpansions(panel).remove(((ConfigNode) node).getId());
		}
	}
}
