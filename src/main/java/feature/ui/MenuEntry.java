package feature.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import feature.configure.ConfigNode;

/**
 * Tree paths of the configuration nodes, for selecting and revealing them in the tree.
 */
public class MenuEntry {

    /**
     * The path from the tree's root down to the node.
     */
    public static TreePath pathTo(ConfigNode node) {
        return new TreePath(chain(node).toArray());
    }

    /**
     * Adds the path of each node from the root down to this one, the root's first.
     */
    public static void collectPaths(ConfigNode node, List paths) {
        List chain = chain(node);
        for (int i = 1; i <= chain.size(); i++) {
            paths.add(new TreePath(chain.subList(0, i).toArray()));
        }
    }

    private static List chain(ConfigNode node) {
        ArrayList chain = new ArrayList();
        Object n = node;
        while (n != null) {
            chain.add(0, n);
            n = n instanceof TreeNode ? ((TreeNode) n).getParent() : null;
        }
        return chain;
    }

    /**
     * Tells the tree that shows the model to redraw the node.
     */
    public static void refreshNode(DefaultTreeModel model, ConfigNode node) {
        model.nodeChanged(node);
    }
}
