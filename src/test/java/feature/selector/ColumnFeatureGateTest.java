/*
 * Drives the real configuration window on the event thread against a fresh AppContext. It builds a
 * page whose ticker layout holds column 12 and opens the configuration frame at the Messages node.
 * It then finds the JTree and the FeatureNode for AskExchangeColumn and presses that node's box
 * twice. After each step, whether column 12 is shown is added to seen. seen is compared as one
 * string once invokeAndWait returns, so every step runs in order on one thread.
 */
package feature.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import feature.configure.ConfigurationManager;
import feature.ui.MenuEntry;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** A page's column whose feature the user turns off in the configuration's feature tree leaves the page, and comes back with it. */
class ColumnFeatureGateTest {

    /**
     * Depth-first search through the component tree, returning the first JTree in child order, or
     * null if there is none.
     */
    private static JTree findTree(Container c) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JTree)
                return (JTree) children[i];
            if (children[i] instanceof Container) {
                JTree found = findTree((Container) children[i]);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Walks the tree's model through getChild rather than TreeNode. It returns the first node
     * whose feature's rule is the same instance as rule. A node with no feature is not matched,
     * but its children are still searched.
     */
    private static FeatureNode find(JTree tree, Object node, FeatureRule rule) {
        TreeModel model = tree.getModel();
        if (node instanceof FeatureNode && ((FeatureNode) node).getFeature() != null
                && ((FeatureNode) node).getFeature().getRule() == rule)
            return (FeatureNode) node;
        for (int i = 0; i < model.getChildCount(node); i++) {
            FeatureNode found = find(tree, model.getChild(node, i), rule);
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Sends a synthetic left-button press straight to the tree, so its mouse listeners run at
     * once. The parent path is expanded first so the row is laid out and getPathBounds can place
     * it. The press lands 3 pixels into the row, halfway down: bounds at y 40 with height 18 give
     * a press at y 49.
     */
    private static void pressBox(JTree tree, FeatureNode node) {
        TreePath path = MenuEntry.pathTo(node);
        tree.expandPath(path.getParentPath());
        Rectangle b = tree.getPathBounds(path);
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                b.x + 3, b.y + b.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Only columns that are jcolumn.Column instances are compared by id; any other column object
     * is skipped.
     */
    private static boolean showsColumn(AccountInfo page, int id) {
        for (int i = 0; i < page.getColumnCount(); i++)
            if (page.getColumn(i, -1) instanceof jcolumn.Column && ((jcolumn.Column) page.getColumn(i, -1)).getId() == id)
                return true;
        return false;
    }

    @Test
    void theAskExchangeColumnFollowsItsFeatureInTheFeatureTree() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final List seen = new ArrayList();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                Layout layout = TradingLayoutType.loadLayout(null);
                // Column 12 is added and initialised, and notifyChanged is called, before the page
                // is created from this layout.
                layout.getTickerColumns().addColumn(12);
                layout.getTickerColumns().findById(12).init(context, layout, 12);
                layout.notifyChanged();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, layout, false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // First entry, expected true: the column is on the new page.
                seen.add(Boolean.valueOf(showsColumn(page, 12)));
                ConfigurationManager manager = context.getConfigurationManager();
                // The frame is opened at the Messages node; findTree then takes the first JTree
                // inside the frame.
                manager.openFrame(manager.findNodeByName("Messages").getId(), AppContext.getMainFrame());
                JTree tree = findTree(manager.getFrame());
                FeatureNode node = find(tree, tree.getModel().getRoot(), FeatureCatalog.AskExchangeColumn);
                assertNotNull(node);
                pressBox(tree, node);
                // Second entry, expected false: one press turned the feature off and the page
                // dropped the column.
                seen.add(Boolean.valueOf(showsColumn(page, 12)));
                // a layout the session makes while the feature is off has the column off from its start
                Layout other = TradingLayoutType.DEFAULT_LAYOUT.createLayout();
                other.getTickerColumns().addColumn(12);
                context.getSettings().getLayout().addLayout(other);
                // Third entry, expected false.
                seen.add(Boolean.valueOf(other.getTickerColumns().findById(12).shown()));
                pressBox(tree, node);
                // A second press turns the feature back on, which restores the column on the page
                // (fourth entry) and in the later layout (fifth entry).
                seen.add(Boolean.valueOf(showsColumn(page, 12)));
                seen.add(Boolean.valueOf(other.getTickerColumns().findById(12).shown()));
                manager.getFrame().dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        // Five entries in the order they were added: page before, page after off, new layout while
        // off, page after on, new layout after on.
        assertEquals("[true, false, false, true, true]", seen.toString());
    }
}
