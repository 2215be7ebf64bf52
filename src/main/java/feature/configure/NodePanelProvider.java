/*
 * Supplies a node's editor panel, fills it from a node, tree and model, and offers a popup menu.
 */
package feature.configure;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

public interface NodePanelProvider {
    JPanel getPanel();

    void populate(ConfigNode node, JTree tree, DefaultTreeModel model);

    JPopupMenu getPopupMenu();
}
