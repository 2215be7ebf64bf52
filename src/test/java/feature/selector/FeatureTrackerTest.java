/*
 * Runs against a started AppContext on the event thread. The first test clicks a main-menu item
 * twice and counts matching records in the settings' last-used features. The other two open the
 * configuration frame at the Messages node and walk its feature tree. One compares a node's
 * toString with the text its renderer shows; the other counts nodes by rule. The recursive helpers
 * search Swing containers and tree nodes depth-first.
 */
package feature.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.Test;

/**
 * The main window's menus record each use of a feature in the settings, and the configuration
 * window lists the features by their own names.
 */
class FeatureTrackerTest {

    /**
     * A JMenu's items are reached through getMenuComponents, since they sit in its popup rather
     * than among its plain components. Items are matched by exact text.
     */
    private static JMenuItem findItem(Container c, String text) {
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JMenuItem && text.equals(((JMenuItem) children[i]).getText()))
                return (JMenuItem) children[i];
            if (children[i] instanceof Container) {
                JMenuItem found = findItem((Container) children[i], text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first, preorder search that returns the first FeatureNode whose parent is also a
     * FeatureNode. Nodes directly under a non-FeatureNode are skipped, but their children are
     * still searched.
     */
    private static FeatureNode firstFeatureBelowAGroup(TreeNode node) {
        if (node instanceof FeatureNode && node.getParent() instanceof FeatureNode)
            return (FeatureNode) node;
        for (int i = 0; i < node.getChildCount(); i++) {
            FeatureNode found = firstFeatureBelowAGroup(node.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    void aMenuItemUsedTwiceIsRecordedOnceWithItsFeature() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final int[] seen = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                // The menu item is looked up only after onReady has run on the started context.
                new WelcomeHandler().onReady();
                JMenuItem item = findItem(((JFrame) AppContext.getMainFrame()).getJMenuBar(), "Open_Chart");
                // The same item is clicked twice; the loop below counts records whose name is
                // OpenChart's key and expects exactly one.
                item.doClick();
                item.doClick();
                ArFeatureUsage used = context.getSettings().getLastUsedFeatures();
                for (int i = 0; i < used.size(); i++)
                    if (FeatureCatalog.OpenChart.getKey().equals(((FeatureUsage) used.get(i)).getFeatureName()))
                        seen[0]++;
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(1, seen[0], "the settings keep one record of the feature used");
    }

    @Test
    void theFeatureTreeShowsEachFeatureByItsName() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(manager.findNodeByName("Messages").getId(), AppContext.getMainFrame());
                JTree tree = manager.getPanelHolder().getGenericPanel().getTree();
                Object feature = firstFeatureBelowAGroup((TreeNode) tree.getModel().getRoot());
                // The renderer is asked for the node as unselected, collapsed, a leaf, at row 1,
                // without focus. Its component is cast to AbstractButton to read the shown text.
                Component cell = tree.getCellRenderer().getTreeCellRendererComponent(tree, feature, false, false, true, 1, false);
                seen[0] = feature.toString();
                seen[1] = ((AbstractButton) cell).getText();
                manager.getFrame().dispose();
            }
        });
        assertNotNull(seen[0]);
        assertEquals(seen[0], seen[1]);
    }

    /**
     * Counts, by rule identity, the node itself plus every descendant whose feature has that rule.
     */
    private static int countFeaturesOf(TreeNode node, FeatureRule rule) {
        int n = node instanceof FeatureNode && ((FeatureNode) node).getFeature() != null
                && ((FeatureNode) node).getFeature().getRule() == rule ? 1 : 0;
        for (int i = 0; i < node.getChildCount(); i++)
            n += countFeaturesOf(node.getChildAt(i), rule);
        return n;
    }

    @Test
    void theFeatureTreesRootHoldsTheFeaturesAndIsNoneOfThem() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final int[] seen = new int[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(manager.findNodeByName("Messages").getId(), AppContext.getMainFrame());
                TreeNode root = (TreeNode) manager.getPanelHolder().getGenericPanel().getTree().getModel().getRoot();
                // The root's subtree must hold no ROOT feature and exactly one Alerts feature.
                seen[0] = countFeaturesOf(root, FeatureCatalog.ROOT);
                seen[1] = countFeaturesOf(root, FeatureCatalog.Alerts);
                manager.getFrame().dispose();
            }
        });
        assertEquals(0, seen[0]);
        assertEquals(1, seen[1]);
    }
}
