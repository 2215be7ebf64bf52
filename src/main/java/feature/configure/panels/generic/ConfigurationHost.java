package feature.configure.panels.generic;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Holds the configuration tree's view; refreshTree lays out and repaints its rows after their
 * nodes changed.
 */
public class ConfigurationHost {
	public void refreshTree(JTree tree, boolean scrollToSelection) {
		tree.treeDidChange();
		TreePath selected = tree.getSelectionPath();
		if (scrollToSelection && selected != null) {
			tree.scrollPathToVisible(selected);
		}
		tree.repaint();
	}
}
