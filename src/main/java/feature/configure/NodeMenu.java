package feature.configure;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * Popup menu of the configuration tree: the tree actions that apply to the node pressed on.
 */
public class NodeMenu {
    private final TreeNodeAction[] actions;
    private final JPopupMenu popupMenu = new JPopupMenu();

    public NodeMenu(TreeNodeAction[] actions) {
        this.actions = actions;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    /**
     * Fills the menu with the actions shown for the node, enabled where they apply.
     */
    public void prepare(ConfigNode node, JTree tree, DefaultTreeModel model) {
        popupMenu.removeAll();
        for (int i = 0; i < actions.length; i++) {
            actions[i].update(node, tree, model);
            if (actions[i].isVisible()) {
                popupMenu.add(actions[i].getMenuItem());
            }
        }
    }
}
