/*
 * Drives the main frame's Edit menu the way a user would, to check that the dividends item is
 * enabled for a selected page row and opens a dividends window for that row's contract. A
 * logged-in context is started on the event thread, and a page with one placeholder row returning
 * a fixed contract is added and selected before the item is clicked. Because the window's schedule
 * fills in later, the test polls the event thread until the window's table model reports the
 * expected under-conid. It then records the window title, disposes the windows and asserts on the
 * test thread.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.common.data.table.PlaceholderRow;
import trader.tab.TabIndexStrategy;

/** Edit menu > Edit dividends on a selected page row opens the dividends editor for its contract. */
class EditMenuDividendsTest {

    @Test
    void theEditMenuOpensTheDividendsEditorForTheSelectedRow() throws Exception {
        // The settings path ends with a separator, the form both setSettingsDir and UserInfo
        // receive here.
        final String dir = Files.createTempDirectory("editmenu").toString() + File.separator;
        final Contract2 contract = new Contract2();
        contract.setConid(8314);
        contract.setSymbol("IBM");
        // Slot 0 holds whether the item was enabled, slot 1 the dividends window title, and slot 2
        // the under-conid its schedule shows; they are written on the event thread and read
        // afterwards on the test thread.
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                new WelcomeHandler().onReady();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // The row returns the same contract as both snapshot and ticker, so whichever one
                // the menu action reads resolves to conid 8314.
                page.addRow(new PlaceholderRow() {
                    public Contract2 getSnapshot() {
                        return contract;
                    }

                    public Contract2 getTicker() {
                        return contract;
                    }
                });
                // Selecting row 0 gives the Edit menu a row to act on; the first assertion expects
                // the item to be enabled because of it.
                page.getTable().setRowSelectionInterval(0, 0);
                JMenuBar bar = AppContext.getMainFrame().getJMenuBar();
                for (int i = 0; i < bar.getMenuCount(); i++) {
                    JMenu menu = bar.getMenu(i);
                    // Menus and items are found by their text keys, not by position, so reordering
                    // the menu bar does not affect the test.
                    if (menu == null || !"Edit_menu".equals(menu.getText()))
                        continue;
                    // The menu is opened before the click, as a user would open it, and its popup
                    // is hidden again afterwards.
                    menu.setSelected(true);
                    menu.setPopupMenuVisible(true);
                    for (int j = 0; j < menu.getItemCount(); j++) {
                        JMenuItem item = menu.getItem(j);
                        if (item != null && "Edit_dividends".equals(item.getText())) {
                            seen[0] = Boolean.valueOf(item.isEnabled());
                            item.doClick();
                        }
                    }
                    menu.setPopupMenuVisible(false);
                }
            }
        });
        // the schedule comes from the session's dividends off the EDT: the editor then shows the row contract's one
        for (int t = 0; t < 100 && !Integer.valueOf(8314).equals(seen[2]); t++) {
            // Polling stops after 100 tries of 50 ms, about five seconds, or as soon as slot 2
            // equals 8314; Integer.valueOf(8314).equals also copes with slot 2 still being null.
            Thread.sleep(50);
            // The cast chain follows the window's layout: the content pane's first component, then
            // its first component, a scroll pane whose view is the JTable backed by
            // DividendScheduleModel.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof feature.dividends.DividendsWindow && w.isShowing())
                        seen[2] = ((feature.dividends.DividendScheduleModel) ((javax.swing.JTable) ((javax.swing.JScrollPane) ((java.awt.Container) ((javax.swing.JFrame) w)
                                .getContentPane().getComponent(0)).getComponent(0)).getViewport().getView()).getModel()).getPackage().getKey().getUnderConid();
            });
        }
        // The title is read and the windows disposed on the event thread; the main frame is
        // disposed too, so later tests start without it.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    if (windows[i] instanceof feature.dividends.DividendsWindow && windows[i].isShowing()) {
                        seen[1] = ((java.awt.Frame) windows[i]).getTitle();
                        windows[i].dispose();
                    }
                }
                AppContext.getMainFrame().dispose();
            }
        });
        // the selected row enables the item, and the item opens the editor
        assertEquals(Boolean.TRUE, seen[0]);
        assertTrue(seen[1] != null, "no dividends editor shown");
        // 8314 is boxed to an Integer, so this passes only if slot 2 holds an equal Integer; after
        // a timed-out poll it holds null or another conid.
        assertEquals(8314, seen[2], "the editor shows another contract's schedule");
        // deleteOnExit removes a directory only if it is empty when the JVM exits.
        new File(dir).deleteOnExit();
    }
}
