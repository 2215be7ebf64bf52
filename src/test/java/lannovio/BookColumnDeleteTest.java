/*
 * Opens a market depth window on a fresh application context, removes a column from the bid
 * table's column layout, and checks that both book tables stay consistent. The bid table must lose
 * the column in both view and model, and every ask column's header must match the model column it
 * reads. A second test right-clicks the bid header, clicks the popup's Primary_layout item, and
 * checks that the configuration manager's current page is the one resolveKey("Market_Depth")
 * names. Each test disposes the depth frame in a finally block.
 */
package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** A column deleted from the depth window's book (its header menu's Delete) leaves the header as it leaves the rows, on both sides. */
class BookColumnDeleteTest {

    @Test
    void aColumnDeletedFromTheBookLeavesItsHeaderAndItsCellsOnBothSides() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART"); // without one, the depth record (jclient.DeepRecord) throws before the ask side is bound
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        // The context is started and the window built on the event thread, where Swing components
        // are made.
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // An empty task: it returns only after the events queued while the window was being built
        // have been handled.
        SwingUtilities.invokeAndWait(() -> { });
        final OneSideBookTable bids = (OneSideBookTable) window[0].getSubscription().getBookPanel().getBidTable();
        final OneSideBookTable asks = window[0].getSubscription().getBookPanel().getAskTable();
        try {
            SwingUtilities.invokeAndWait(() -> {
                // The count before removal; exactly one fewer is expected afterwards.
                int columns = bids.getColumnCount();
                // what the Delete item hands the table's layout (trader.common.data.table.ColumnLayoutListener)
                bids.columnLayout().removeColumn((jcolumn.Column) bids.columnLayout().getBidColumns().getColumn(1));
                assertEquals(columns - 1, bids.getColumnCount());
                // View and model counts must match, so the model shrank along with the view.
                assertEquals(bids.getModel().getColumnCount(), bids.getColumnCount());
                // the ask side (mirrored) follows too: each cell reads the column its header shows
                assertEquals(asks.getModel().getColumnCount(), asks.getColumnCount());
                // convertColumnIndexToModel maps each view index to its model index, so a header
                // equal to that model column's name means the cells under it read that column.
                for (int i = 0; i < asks.getColumnCount(); i++) {
                    assertEquals(asks.getColumnModel().getColumn(i).getHeaderValue(),
                            asks.getModel().getColumnName(asks.convertColumnIndexToModel(i)));
                }
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].getSubscription().getFrame().dispose());
        }
    }

    @Test
    void theBookHeadersPrimaryLayoutItemOpensTheMarketDepthPage() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.setExchange("SMART");
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        SwingUtilities.invokeAndWait(() -> { });
        final OneSideBookTable bids = (OneSideBookTable) window[0].getSubscription().getBookPanel().getBidTable();
        final Object[] page = new Object[2];
        try {
            SwingUtilities.invokeAndWait(() -> {
                javax.swing.table.JTableHeader header = bids.getTableHeader();
                java.awt.Rectangle r = header.getHeaderRect(0);
                // A right-button press marked as popup trigger, 5 pixels inside the first header
                // cell, opens the header's menu.
                header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
                // The popup just opened is the first element of the menu selection manager's
                // selected path.
                javax.swing.JPopupMenu menu = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
                javax.swing.JMenuItem item = null;
                for (java.awt.Component c : menu.getComponents())
                    if (c instanceof javax.swing.JMenuItem && "Primary_layout".equals(((javax.swing.JMenuItem) c).getText()))
                        item = (javax.swing.JMenuItem) c;
                // The popup is closed and the menu selection cleared before doClick runs the
                // item's action.
                menu.setVisible(false);
                javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
                item.doClick();
                feature.configure.ConfigurationManager manager = context.getConfigurationManager();
                page[0] = manager.getPanelHolder().getCurrentPlugin().getId();
                page[1] = manager.resolveKey("Market_Depth");
                // Disposes the configuration frame that the item opened, inside the same
                // event-thread task.
                manager.getFrame().dispose();
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].getSubscription().getFrame().dispose());
        }
        // Compared on the test thread, from values captured on the event thread.
        assertEquals(page[1], page[0]);
    }
}
