/*
 * Builds small trees of stub nodes in a DefaultTreeModel shown by a JTree, and checks which items
 * a NodeMenu of an expand and a delete action enables after prepare. A second test clicks delete
 * and checks both the model and the tree's selection afterwards. The stub node provides only a
 * name and an editable flag.
 */
package feature.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import feature.configure.panels.generic.ConfigPanel;

import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;

/**
 * The configuration tree's popup: which node actions it offers for a node, and deleting a node
 * through it.
 */
class NodeMenuTest {

    /**
     * Stub ConfigNode whose label, key, id and text are all its name; the other members return
     * null or false.
     */
    static class Node extends DefaultMutableTreeNode implements ConfigNode {
        final boolean editable;

        Node(String name, boolean editable) {
            super(name);
            this.editable = editable;
        }

        public boolean isEditable() { return editable; }
        public ConfigPanel getSettingsPanel() { return null; }
        public String getLabel() { return toString(); }
        public String getKey() { return toString(); }
        public TitleButtonIcon icon(JTree tree, boolean expanded) { return null; }
        public String getTooltip() { return null; }
        public NodePanelProvider getEditor() { return null; }
        public boolean isActive() { return false; }
        public String getHelpId() { return null; }
        public String getId() { return toString(); }
        public String getText() { return toString(); }
        public ConfigActions getController() { return null; }
        public NodeMenu getMenu() { return null; }
    }

    /**
     * Expand is at index 0 and delete at index 1; the item lookups in the tests rely on that
     * order.
     */
    private static NodeMenu menu() {
        return new NodeMenu(new TreeNodeAction[] {TreeNodeAction.createExpandAction(TagConstants.EXPAND_TIP),
            TreeNodeAction.createDeleteAction(TagConstants.DELETE)});
    }

    /**
     * Expected: leaf, editable and childless, gets both items; folder, editable with a child, only
     * expand; fixed, not editable, neither.
     */
    @Test
    void offersDeleteOnlyForEditableLeaves() {
        Node root = new Node("root", false);
        Node folder = new Node("folder", true);
        Node leaf = new Node("leaf", true);
        Node fixed = new Node("fixed", false);
        root.add(folder);
        folder.add(leaf);
        root.add(fixed);
        DefaultTreeModel model = new DefaultTreeModel(root);
        JTree tree = new JTree(model);
        NodeMenu menu = menu();

        menu.prepare(leaf, tree, model);
        // Both actions show up as items whether or not they are enabled, so the popup holds two
        // components.
        assertEquals(2, menu.getPopupMenu().getComponentCount());
        assertTrue(item(menu, 0).isEnabled());
        assertTrue(item(menu, 1).isEnabled());

        menu.prepare(folder, tree, model);
        assertTrue(item(menu, 0).isEnabled());
        assertFalse(item(menu, 1).isEnabled());

        menu.prepare(fixed, tree, model);
        assertFalse(item(menu, 0).isEnabled());
        assertFalse(item(menu, 1).isEnabled());
    }

    @Test
    void deleteRemovesTheSelectedNodeAndSelectsItsParent() {
        Node root = new Node("root", false);
        Node folder = new Node("folder", true);
        Node leaf = new Node("leaf", true);
        root.add(folder);
        folder.add(leaf);
        DefaultTreeModel model = new DefaultTreeModel(root);
        JTree tree = new JTree(model);
        // The leaf is selected before the delete, so the test sees the selection move from the
        // removed node to its parent.
        tree.setSelectionPath(new TreePath(leaf.getPath()));
        NodeMenu menu = menu();

        menu.prepare(leaf, tree, model);
        item(menu, 1).doClick();

        assertEquals(0, folder.getChildCount());
        assertSame(folder, tree.getSelectionPath().getLastPathComponent());
    }

    /**
     * Casts the popup's component at index; a separator in that place would make the cast throw
     * ClassCastException.
     */
    private static JMenuItem item(NodeMenu menu, int index) {
        return (JMenuItem) menu.getPopupMenu().getComponent(index);
    }
}
