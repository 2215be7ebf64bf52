package feature.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import feature.selector.FeatureNode;
import feature.ui.MenuEntry;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

/**
 * The feature tree of the configuration window: a press on a node's box turns its feature, or a
 * group's features, off and on, and the groups above follow; a feature a rule turned off stays off.
 */
class FeatureTreeTest {

    private static JTree findTree(Container c) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JTree) return (JTree) children[i];
            if (children[i] instanceof Container) {
                JTree found = findTree((Container) children[i]);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first child of the parent that is a feature (leaf) or a group of features. */
    private static FeatureNode child(TreeModel model, Object parent, boolean leaf) {
        for (int i = 0; i < model.getChildCount(parent); i++) {
            Object c = model.getChild(parent, i);
            if (c instanceof FeatureNode && (((FeatureNode) c).getFeature() != null) == leaf
                    && (leaf || model.getChildCount(c) > 0))
                return (FeatureNode) c;
        }
        return null;
    }

    private static void pressBox(JTree tree, FeatureNode node) {
        Rectangle b = tree.getPathBounds(MenuEntry.pathTo(node));
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                b.x + 3, b.y + b.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void aPressOnTheBoxTogglesTheFeatureAndItsGroups() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[11];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(manager.findNodeByName("Messages").getId(), AppContext.getMainFrame());
                JTree tree = findTree(manager.getFrame());
                TreeModel model = tree.getModel();
                FeatureNode root = child(model, model.getRoot(), false);
                tree.expandPath(MenuEntry.pathTo(root));
                FeatureNode leaf = child(model, root, true);
                FeatureNode group = child(model, root, false);
                tree.expandPath(MenuEntry.pathTo(group));
                FeatureNode inGroup = child(model, group, true);

                pressBox(tree, leaf);
                seen[0] = Boolean.valueOf(leaf.getFeature().isEnabled());
                seen[1] = Integer.valueOf(root.getState());
                // the tree shown again checks the features' subscriptions: one the user turned off is still in force
                ((feature.configure.plugins.custom.CustomConfigDialog) root.getParent()).activate();
                pressBox(tree, leaf);
                seen[2] = Boolean.valueOf(leaf.getFeature().isEnabled());
                seen[3] = Integer.valueOf(root.getState());
                pressBox(tree, group);
                seen[4] = Boolean.valueOf(inGroup.getFeature().isEnabled());
                seen[5] = Integer.valueOf(group.getState());
                seen[6] = inGroup;
                // a feature a rule turned off (a permission, its subscription's end) stays off
                leaf.getFeature().setEnabled(false);
                leaf.getFeature().commit();
                pressBox(tree, leaf);
                seen[7] = Boolean.valueOf(leaf.getFeature().isEnabled());
                // shown again, the tree turns off a feature whose subscription has ended
                FeatureNode ended = (FeatureNode) model.getChild(root, model.getIndexOfChild(root, leaf) + 1);
                ended.getFeature().setExpiry(new java.util.Date(0));
                ((feature.configure.plugins.custom.CustomConfigDialog) root.getParent()).activate();
                seen[10] = Boolean.valueOf(ended.getFeature().isEnabled());
                // a group with a feature still on is turned off, though a rule keeps another off
                pressBox(tree, root);
                seen[8] = Boolean.valueOf(inGroup.getFeature().isEnabled());
                // a rule that turns off a feature the user turned off keeps it off
                context.getFeatureRegistry().disable(inGroup.getFeature().getRule());
                pressBox(tree, inGroup);
                seen[9] = Boolean.valueOf(inGroup.getFeature().isEnabled());
                manager.getFrame().dispose();
            }
        });
        assertNotNull(seen[6]);
        assertFalse(((Boolean) seen[0]).booleanValue());
        assertEquals(FeatureNode.PARTIAL, ((Integer) seen[1]).intValue());
        assertTrue(((Boolean) seen[2]).booleanValue());
        assertEquals(FeatureNode.ENABLED, ((Integer) seen[3]).intValue());
        assertFalse(((Boolean) seen[4]).booleanValue());
        assertEquals(FeatureNode.DISABLED, ((Integer) seen[5]).intValue());
        assertFalse(((Boolean) seen[7]).booleanValue());
        assertFalse(((Boolean) seen[8]).booleanValue());
        assertFalse(((Boolean) seen[9]).booleanValue());
        assertFalse(((Boolean) seen[10]).booleanValue());
    }
}
