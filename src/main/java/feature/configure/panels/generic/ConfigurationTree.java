package feature.configure.panels.generic;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * The tree of configuration nodes.
 */
public class ConfigurationTree extends JTree {
	public ConfigurationTree(TreeModel model) {
		super(model);
	}
}
