/*
 * Feature listener that, on each change, finds the dialog's FeatureNode for the changed feature,
 * refreshes that node in the configuration tree model, and then has the node's parent update its
 * state for that child.
 */
package feature.configure.plugins.custom;

import feature.configure.ConfigTreeModel;
import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;
import feature.selector.FeatureNode;
import feature.ui.MenuEntry;

class SelectionUpdater implements FeatureListener {
	final ConfigTreeModel configTree;
	final CustomConfigDialog owner;

	SelectionUpdater(CustomConfigDialog dialog, ConfigTreeModel configTree) {
		this.owner = dialog;
		this.configTree = configTree;
	}

	public void featureChanged(FeatureChangeEvent e) {
		// A feature with no node gives null here.
		FeatureNode selectedNode = (FeatureNode) owner.getFeatureNodes().get(e.getFeature());

		FeatureNode target = selectedNode;
		if (!CustomConfigNode.flag) {
			// While CustomConfigNode.flag is false, an unknown feature or a node without a parent
			// ends the call early, so updateChildState is never called on null.
			if (selectedNode == null) {
				return;
			}
			// The node is refreshed in the model before its parent updates its child state.
			MenuEntry.refreshNode(configTree,
					selectedNode);

			target = (FeatureNode) selectedNode.getParent();
			if (target == null) {
				return;
			}
		}
		target.updateChildState(selectedNode);
	}
}
