package jclient.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.CustomTable;

import pelbetec.selection.ActionStateProvider;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSnapshot;

import trader.action.TradeAction;
import trader.common.data.table.PlaceholderRow;
import trader.common.tag.TagConstants;

import org.junit.jupiter.api.Test;

class TickerPopupMenuTest {

    @Test
    void aStartedSessionBuildsTheTickerPopupWithItsButtonWindow() throws Exception {
        final String dir = Files.createTempDirectory("ticker-popup").toString();
        final TickerPopupMenu2[] menu = new TickerPopupMenu2[1];
        final PopupMenuWindow window = new PopupMenuWindow(new JPopupMenu());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext app = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
                app.setUserInfo(new obtator.jclient.login.UserInfo(dir, "trader", false));
                app.setSettingsDir(dir);
                app.start();
                menu[0] = TickerPopupMenu2.createDefault();
                // the window above the popup: buy and sell buttons, then the alerts toolbar
                TickerMenus.addHotkeyItems(window, app.getHotkeyMgr());
            }
        });
        assertNotNull(menu[0]);
        assertTrue(menu[0].getComponentCount() > 10);
        List items = PopupMenuWindow.getComponents(window);
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof JButton);
        assertTrue(items.get(1) instanceof JButton);
        assertTrue(items.get(2) instanceof HotkeyToolBar);
        // the popup window shows a state-aware button on opening only while its action counts as checked
        Object alert = ((TradeAction) ((HotkeyToolBar) items.get(2)).getMainButton().getAction()).getHotkeyAction();
        assertTrue(((ActionStateProvider) alert).isCheckedFor(new SelectionSnapshot(new Selection[0], Context.TRADING_PAGE, new Selection[0])));
        new File(dir).deleteOnExit();
    }

    private static HotkeyToolBar findToolBar(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof HotkeyToolBar)
                return (HotkeyToolBar) k;
            if (k instanceof Container) {
                HotkeyToolBar found = findToolBar((Container) k);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    void theAlertsToolbarOffersTheAlertOfTheRowTheMenuOpensOn() throws Exception {
        final String dir = Files.createTempDirectory("ticker-toolbar").toString();
        final AppContext context = new AppContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.setUserInfo(new obtator.jclient.login.UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                new jclient.WelcomeHandler().onReady();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                page.addRow(new PlaceholderRow() {
                    public Contract2 getSnapshot() {
                        return ibm;
                    }
                });
                // a window smaller than the menu: the menu opens in a window of its own
                AppContext.getMainFrame().setBounds(0, 0, 500, 250);
                AppContext.getMainFrame().validate();
                CustomTable table = page.getTable();
                Rectangle cell = table.getCellRect(0, 0, true);
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
            }
        });
        final HotkeyToolBar[] toolbar = new HotkeyToolBar[1];
        try {
            // the button window above the menu is built once the menu shows
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        if (w instanceof PopupWindow && w.isShowing() && w.getOwner() == AppContext.getMainFrame() && toolbar[0] == null)
                            toolbar[0] = findToolBar(w);
                }
            });
            assertNotNull(toolbar[0]);
            final String[] first = new String[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    JButton arrow = toolbar[0].getArrowButton();
                    arrow.dispatchEvent(new MouseEvent(arrow, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                            3, 3, 1, false, MouseEvent.BUTTON1));
                }
            });
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    javax.swing.MenuElement[] path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
                    JPopupMenu list = (JPopupMenu) path[path.length - 1];
                    first[0] = ((javax.swing.AbstractButton) list.getComponent(0)).getText();
                }
            });
            // the toolbar's list acts on the row pressed: its first entry shows the alerts of that contract
            assertEquals(TagConstants.SHOW_ALERT.menuText(), first[0]);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
                    AppContext.getMainFrame().dispose();
                }
            });
            new File(dir).deleteOnExit();
        }
    }
}
