package feature.configure.panels.generic;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import feature.ui.TreeModelAdapter;

/**
 * The tree of configuration nodes.
 */
public class ConfigurationTree extends JTree {
	public ConfigurationTree(TreeModel model) {
		super(model);
	}

	/** The tree's model when it shows one through a TreeModelAdapter, else null. */
	public TreeModelAdapter getTreeModel() {
		return getModel() instanceof TreeModelAdapter ? (TreeModelAdapter) getModel() : null;
	}
}
