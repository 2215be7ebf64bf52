/*
 * Opens a depth window and presses the right button on the first header cell of its Orders table
 * with a dispatched mouse event. It takes the popup from the menu selection manager's path and
 * clicks the visible item whose text contains "Level2Window". It then compares the configuration
 * manager's current plugin id with the resolved Market_Depth key followed by "#Level2Window".
 * Results leave the event-thread lambda in a three-slot array, so the assertions run after the
 * window is disposed.
 */
package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** The header menu of the depth window's Orders tab: its item named after the tab's layout opens that layout's page of the configuration. */
class OrdersPaneLayoutItemTest {

    @Test
    void theOrdersTabsLayoutItemOpensItsLayoutsPageUnderMarketDepth() throws Exception {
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
        // Slot 0 holds the page shown, slot 1 the expected page, and slot 2 the item found, null
        // if none.
        final Object[] page = new Object[3];
        try {
            SwingUtilities.invokeAndWait(() -> {
                JTable orders = (JTable) window[0].getSubscription().getOrders().getTable();
                JTableHeader header = orders.getTableHeader();
                Rectangle r = header.getHeaderRect(0);
                // A button-3 press with popupTrigger true, 5 pixels inside the first header cell,
                // makes the header show its menu.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                // The popup just shown is the first element of the selected path.
                JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                JMenuItem item = null;
                // When several items match, the last one wins.
                for (Component c : menu.getComponents())
                    if (c instanceof JMenuItem && c.isVisible() && ((JMenuItem) c).getText() != null && ((JMenuItem) c).getText().contains("Level2Window"))
                        item = (JMenuItem) c;
                // The menu is hidden and the path cleared before the click, so the popup does not
                // stay open over later steps.
                menu.setVisible(false);
                MenuSelectionManager.defaultManager().clearSelectedPath();
                page[2] = item;
                // With no item the lambda returns early, and assertNotNull reports it after
                // disposal.
                if (item == null)
                    return;
                item.doClick();
                feature.configure.ConfigurationManager manager = context.getConfigurationManager();
                page[0] = manager.getPanelHolder().getCurrentPlugin() == null ? null : manager.getPanelHolder().getCurrentPlugin().getId();
                page[1] = manager.resolveKey("Market_Depth") + "#Level2Window";
                // Disposes the configuration frame the click opened, if any.
                if (manager.getFrame() != null)
                    manager.getFrame().dispose();
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].getSubscription().getFrame().dispose());
        }
        assertNotNull(page[2], "no layout item");
        assertEquals(page[1], page[0]);
    }
}
