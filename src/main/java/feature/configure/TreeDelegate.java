/*
 * Adapts a TreeUpdater to TreeListener: each update call is passed on to the updater's populate
 * with the same arguments.
 */
package feature.configure;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * @see TreeUpdater
 */
class TreeDelegate implements TreeListener {
	final TreeUpdater delegate;
	TreeDelegate(TreeUpdater t) {
		delegate = t;
	}
	public void update(ConfigNode node, JTree tree, DefaultTreeModel treeModel) {
		delegate.populate(node, tree, treeModel);
	}
};
