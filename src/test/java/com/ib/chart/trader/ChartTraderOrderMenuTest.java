/*
 * Checks that Details on a chart trader's order row opens a DescriptionFrame. The single test
 * builds a fresh context whose anonymous session records the last message, adds an IBM row and
 * answers the recorded request. It then opens a chart through New_chart while answering OK in
 * dialogs, turns on the chart trader and right-presses the plot. Buy is clicked on the popup that
 * shows, and then the first row of the Orders table is right-pressed. The Details item is read
 * from the popup on the menu selection path and clicked, and the test waits up to 5 s for the
 * details window. closeWindows clears any open popup and disposes windows afterwards.
 */
package com.ib.chart.trader;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.gui.InteractiveChartPanel;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.DescriptionFrame;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** The order menu of a chart trader's order row opens its tools as the main window's order menu does. */
class ChartTraderOrderMenuTest {
    /**
     * Fields of the latest message only; the reply is built from it.
     */
    private String sent = "";

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Clearing the selected path closes any open popup before the windows are disposed.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    /**
     * A null text matches any component of the type; with text given, a match is cast to
     * AbstractButton, so the type should be a button class.
     */
    private static Component find(Container c, Class type, String text) {
        for (Component x : c.getComponents()) {
            Component f = type.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText())) ? x
                    : x instanceof Container ? find((Container) x, type, text) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    private static boolean showing(Class type) {
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isShowing())
                return true;
        return false;
    }

    @Test
    void detailsOnAChartTraderOrderRowOpensTheDetailsWindow() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // The anonymous session keeps each message's fields in sent and reports success.
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        final AccountInfo[] page = new AccountInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page[0] = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page[0], AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        // New_chart on the row, its settings dialog answered OK
        SwingUtilities.invokeLater(() -> {
            page[0].getTable().setRowSelectionInterval(0, 0);
            try {
                new pelbetec.NewChartAction().execute(context, page[0].getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        final ChartWindow[] chart = new ChartWindow[1];
        // Polls for up to 20 s, clicking OK in showing dialogs, and keeps the last showing
        // ChartWindow of a scan.
        for (long end = System.currentTimeMillis() + 20000; chart[0] == null && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && find(w, AbstractButton.class, "OK") != null)
                        ((AbstractButton) find(w, AbstractButton.class, "OK")).doClick();
                    if (w instanceof ChartWindow && w.isShowing())
                        chart[0] = (ChartWindow) w;
                }
            });
        }
        // the chart trader on (toolbar Chart_Trader), then Buy on the chart's right-press popup
        SwingUtilities.invokeAndWait(() -> {
            chart[0].getActiveChart().onOpenChartTrader();
            chart[0].validate();
            Component plot = find(chart[0], InteractiveChartPanel.class, null);
            // A right-button press at (100, 100) with the popup-trigger flag set, dispatched
            // directly to the first InteractiveChartPanel found.
            plot.dispatchEvent(new MouseEvent(plot, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 100, 100, 1, true, MouseEvent.BUTTON3));
        });
        SwingUtilities.invokeAndWait(() -> {
            // Only a showing non-dialog window owned by the chart and holding a Buy button
            // qualifies; return stops after the first click.
            for (Window w : Window.getWindows())
                if (w.getOwner() == chart[0] && w.isShowing() && !(w instanceof JDialog) && find(w, AbstractButton.class, "Buy") != null) {
                    ((AbstractButton) find(w, AbstractButton.class, "Buy")).doClick();
                    return;
                }
        });
        // Details on the order menu of the Orders tab's row
        final JMenuItem[] details = new JMenuItem[1];
        SwingUtilities.invokeAndWait(() -> {
            // Cleared first so the selected path read below belongs to the orders table's menu.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            JTable orders = chart[0].getActiveChart().getChartTrader().getActivityCore().getTable();
            orders.setRowSelectionInterval(0, 0);
            Rectangle r = orders.getCellRect(0, 0, true);
            // The press lands 5 pixels inside cell (0, 0), with the popup-trigger flag set.
            orders.dispatchEvent(new MouseEvent(orders, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
            // path[0] is taken as the popup; only visible items with the text Details count, and
            // the last match is kept.
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            for (Component c : path.length > 0 ? ((JPopupMenu) path[0]).getComponents() : new Component[0])
                if (c instanceof JMenuItem && c.isVisible() && "Details".equals(((JMenuItem) c).getText()))
                    details[0] = (JMenuItem) c;
            // The popup is closed before Details is clicked.
            MenuSelectionManager.defaultManager().clearSelectedPath();
        });
        assertTrue(details[0] != null, "no order menu with Details");
        // invokeLater keeps this thread free to poll for the window while the click runs on the
        // event thread.
        SwingUtilities.invokeLater(() -> details[0].doClick());
        for (long end = System.currentTimeMillis() + 5000; !showing(DescriptionFrame.class) && System.currentTimeMillis() < end;)
            Thread.sleep(100);
        assertTrue(showing(DescriptionFrame.class), "Details opened no details window (refused as not accessible)");
    }
}
