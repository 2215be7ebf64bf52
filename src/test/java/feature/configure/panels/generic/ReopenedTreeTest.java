/*
 * Starts a fresh context and opens the OtherLayouts page, optionally closing and reopening the
 * frame first. It expands the selected tree path and clicks the OptTrader cell in the page's
 * layout list. It then collects the page node's children in the model and the rows the
 * ConfigurationTree shows under that node. Both tests require the two lists to be equal, one for
 * the first frame and one for a reopened frame.
 */
package feature.configure.panels.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

import jcolumn.Layout;

import org.junit.jupiter.api.Test;

/**
 * A layout unchecked on OtherLayouts leaves the configuration tree, and only it: in the first
 * window and in one opened again after a close.
 */
class ReopenedTreeTest {
    /**
     * Path of the OtherLayouts page in the configuration tree, with '#' between parts.
     */
    private static final String PAGE = "Configuration#Trading_Tools#TradingWindow#OtherLayouts";

    /**
     * Searches depth-first for the first component of the type, and returns null when none is
     * found.
     */
    private static Component find(Container c, Class type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return child;
            Component found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** Unchecks OptTrader; the nodes under OtherLayouts, then the rows the tree shows under it. */
    private static List[] uncheck(boolean reopen) throws Exception {
        new MouseEvent(new JList(), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false, 1);
        final AppContext context = AppContextTest.freshContext();
        final List[] seen = { new ArrayList(), new ArrayList() };
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(PAGE, AppContext.getMainFrame());
                // With reopen, the first frame is disposed and the page opened again, so the tree
                // checked belongs to the new frame.
                if (reopen) {
                    manager.getFrame().dispose();
                    manager.openFrame(PAGE, AppContext.getMainFrame());
                }
                ConfigurationTree tree = (ConfigurationTree) find(manager.getFrame(), ConfigurationTree.class);
                // Expanding the selected path turns the page node's children into visible rows for
                // the loop below.
                tree.expandPath(tree.getSelectionPath());
                JList list = (JList) find(manager.getPanelHolder().getCurrentPanel(), JList.class);
                int index = 0;
                // OptTrader must be in the list model, because this walk has no upper bound.
                while (!"OptTrader".equals(((Layout) list.getModel().getElementAt(index)).getName()))
                    index++;
                Rectangle cell = list.getCellBounds(index, index);
                list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 5, cell.y + 3, 1, false, 1));
                TreeNode page = (TreeNode) manager.findNodeByPath(PAGE);
                // Collects the page node's children, in model order, after the uncheck.
                seen[0].addAll(Collections.list(page.children()));
                // Each visible row whose parent is the page node, compared by identity, goes into
                // seen[1].
                for (int row = 0; row < tree.getRowCount(); row++)
                    if (tree.getPathForRow(row).getParentPath().getLastPathComponent() == page)
                        seen[1].add(tree.getPathForRow(row).getLastPathComponent());
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
        return seen;
    }

    @Test
    void theTreeShowsTheLayoutsLeftOn() throws Exception {
        List[] seen = uncheck(false);
        // Equal lists mean the tree shows exactly the page's remaining children, in the same
        // order.
        assertEquals(seen[0], seen[1]);
    }

    @Test
    void aReopenedWindowsTreeFollowsTheUncheck() throws Exception {
        List[] seen = uncheck(true);
        assertEquals(seen[0], seen[1]);
    }
}
