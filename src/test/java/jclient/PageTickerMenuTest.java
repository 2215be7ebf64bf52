/*
 * Simulates a right mouse press on the first cell of a page row and checks three things. The row
 * becomes selected, the context's selected contract becomes that row's contract, and the first
 * plain item of the opened popup menu acts on exactly that contract. Everything runs in one
 * invokeAndWait block, and the captured values are asserted after it returns.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import pelbetec.HotkeyAction;
import pelbetec.selection.Selection;
import trader.common.data.table.PlaceholderRow;
import trader.tab.TabIndexStrategy;

class PageTickerMenuTest {

    @Test
    void aRightPressOnAPageRowOpensTheTickerMenuOnThatRow() throws Exception {
        final String dir = Files.createTempDirectory("pagemenu").toString() + File.separator;
        // The contract the placeholder row returns. Identity is checked later with assertSame, so
        // a copy of it would fail.
        final Contract2 contract = new Contract2();
        // seen[0] takes the selected row index, seen[1] the context's selected contract, and
        // seen[2] the selections of the first menu item.
        final Object[] seen = new Object[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                // An anonymous row whose only override ties the row's snapshot to the test's
                // contract.
                page.addRow(new PlaceholderRow() {
                    public Contract2 getSnapshot() {
                        return contract;
                    }
                });
                // The frame is sized, shown and validated so the table has real bounds and
                // getCellRect returns usable coordinates.
                AppContext.getMainFrame().setSize(600, 400);
                AppContext.getMainFrame().setVisible(true);
                AppContext.getMainFrame().validate();
                CustomTable table = page.getTable();
                java.awt.Rectangle cell = table.getCellRect(0, 0, true);
                // A button-3 press 5 pixels into cell (0, 0) at half its height, with popupTrigger
                // set to true, the way a right press arrives from the mouse.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
                seen[0] = Integer.valueOf(table.getSelectedRow());
                seen[1] = context.getSelectedContract();
                // The popup opened by the press is expected as the first element of the menu
                // selection path.
                MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
                JPopupMenu menu = (JPopupMenu) path[0];
                // The loop stops at the first JMenuItem that is not a JMenu, so submenus are
                // skipped.
                for (int i = 0; i < menu.getComponentCount() && seen[2] == null; i++) {
                    if (menu.getComponent(i) instanceof JMenuItem && !(menu.getComponent(i) instanceof JMenu))
                        seen[2] = HotkeyAction.getSelections(menu.getComponent(i));
                }
                // The popup is hidden before the frame is disposed.
                menu.setVisible(false);
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(Integer.valueOf(0), seen[0]);
        assertSame(contract, seen[1]);
        // the menu's items act on the row pressed
        Selection[] selections = (Selection[]) seen[2];
        assertEquals(1, selections.length);
        assertSame(contract, selections[0].getTicker());
        new File(dir).deleteOnExit();
    }
}
