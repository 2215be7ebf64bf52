/*
 * A panel of node action components that rebuilds itself for the current configuration node. The
 * constructor attaches one TreeDelegate to every primary and secondary action, fills the panel for
 * no node and then builds the context menu. populate asks each action to update for the node, tree
 * and model and counts the primary ones that report true. When that count is above zero, it adds
 * the component of each applicable primary action. Secondary actions are updated but never added
 * to the panel.
 */
package feature.configure;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import jclient.AppContext;

import veldaren.FlowGapLayout;
import veldaren.plaf.Flags;

@SuppressWarnings("serial")
public abstract class TreeUpdater extends JPanel implements NodePanelProvider {
    private ContextMenu popupMenu;
    private final TreeNodeAction[] items;
    private final TreeNodeAction[] secondaryItems;
    private int visibleCount;

    protected static AppContext getClientContext() {
        return AppContext.getInstance();
    }

    public static Color getBackgroundColor() {
        return Flags.getInstance().getBackground();
    }

    public static Color getForegroundColor() {
        return Flags.getInstance().getForeground();
    }

    public TreeUpdater(TreeNodeAction[] items, TreeNodeAction[] secondaryItems) {
        setLayout(new FlowGapLayout(1,1));
        this.items = items;
        // A null secondary list becomes an empty one, so the loops need no null checks.
        this.secondaryItems = (secondaryItems!=null) ? secondaryItems : new TreeNodeAction[0];
        TreeDelegate listener = new TreeDelegate(this);
        for (TreeNodeAction item : this.items) {
            item.addTarget(listener);
        }
        for (TreeNodeAction item : this.secondaryItems) {
            item.addTarget(listener);
        }
        // Initial fill with a null node, tree and model, so every action's update must accept
        // nulls.
        populate(null, null, null);
        popupMenu = new ContextMenu(this);
    }

    protected TreeNodeAction[] getSecondaryItems() {
        return secondaryItems;
    }

    public void populate(ConfigNode node, JTree tree, DefaultTreeModel model) {
        // visibleCount is the number of primary actions whose update returned true, read by
        // helpers through getVisibleCount; results true, false, true give 2.
        visibleCount = 0;
        for (TreeNodeAction item : items) {
            visibleCount += item.update(node, tree, model)? 1 : 0;
        }
        for (TreeNodeAction item : secondaryItems) {
            item.update(node, tree, model);
        }
        // Cleared even when nothing is added, so a node with no visible actions leaves the panel
        // empty.
        removeAll();
        if (visibleCount > 0) {
	        for(TreeNodeAction item : items) {
	            // Whether a component appears is decided by isApplicable, not by update's result.
	            if (item.isApplicable()) {
	                add(item.getComponent());
	            }
	        }
        }
    }

    public JPanel getPanel() {
        return this;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    // Accessors used by the helper classes
    static TreeNodeAction[] getItems(TreeUpdater updater) {
        return updater.items;
    }

    static int getVisibleCount(TreeUpdater updater) {
        return updater.visibleCount;
    }
}
