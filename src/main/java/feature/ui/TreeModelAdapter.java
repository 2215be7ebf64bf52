package feature.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import feature.configure.panels.generic.ConfigurationHost;

/**
 * The configuration tree's model as the tree sees it: it reads the configuration model and passes
 * its change events on to the tree, until disposed.
 */
public class TreeModelAdapter implements TreeModel, TreeModelListener {
	private final TreeModel model;
	private final ConfigurationHost host;
	private final List listeners = new ArrayList();

	public TreeModelAdapter(TreeModel model, ConfigurationHost host) {
		this.model = model;
		this.host = host;
		model.addTreeModelListener(this);
	}

	/**
	 * Shows this model in the tree; the root row is shown when rootVisible is true.
	 */
	public void install(JTree tree, boolean rootVisible) {
		tree.setModel(this);
		tree.setRootVisible(rootVisible);
		tree.setShowsRootHandles(true);
	}

	/**
	 * Stops passing on the configuration model's events.
	 */
	public void dispose() {
		model.removeTreeModelListener(this);
	}

	public Object getRoot() {
		return model.getRoot();
	}

	public Object getChild(Object parent, int index) {
		return model.getChild(parent, index);
	}

	public int getChildCount(Object parent) {
		return model.getChildCount(parent);
	}

	public boolean isLeaf(Object node) {
		return model.isLeaf(node);
	}

	public void valueForPathChanged(TreePath path, Object newValue) {
		model.valueForPathChanged(path, newValue);
	}

	public int getIndexOfChild(Object parent, Object child) {
		return model.getIndexOfChild(parent, child);
	}

	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(l);
	}

	private TreeModelListener[] copyListeners() {
		return (TreeModelListener[]) listeners.toArray(new TreeModelListener[listeners.size()]);
	}

	public void fireStructureChanged(TreeModelEvent e) {
		TreeModelListener[] ls = copyListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].treeStructureChanged(e);
		}
	}

	public void treeNodesChanged(TreeModelEvent e) {
		TreeModelListener[] ls = copyListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].treeNodesChanged(e);
		}
	}

	public void treeNodesInserted(TreeModelEvent e) {
		TreeModelListener[] ls = copyListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].treeNodesInserted(e);
		}
	}

	public void treeNodesRemoved(TreeModelEvent e) {
		TreeModelListener[] ls = copyListeners();
		for (int i = 0; i < ls.length; i++) {
			ls[i].treeNodesRemoved(e);
		}
	}

	public void treeStructureChanged(TreeModelEvent e) {
		fireStructureChanged(e);
	}

	/**
	 * The node's text or look changed: the configuration model tells its listeners, this adapter
	 * among them, and so the tree.
	 */
	public void nodeChanged(TreeNode node) {
		if (model instanceof DefaultTreeModel)
			((DefaultTreeModel) model).nodeChanged(node);
	}
}
