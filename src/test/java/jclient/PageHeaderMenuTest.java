/*
 * Three tests of the menu a right press on a page's header opens: its column delete item, its sort
 * item and its customize layout item. Each opens a page with the default trading layout in a shown
 * main window with settings in a new temporary directory, finds the wanted item by class among the
 * popup's components, and clicks it. Sort is checked on rows whose contract gives a set
 * description, and customize on the configuration window it opens.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import feature.configure.ConfigurationManager;

import jclient.popup.ColumnMenuItem;
import jclient.popup.SortItem;
import jclient.popup.TickerPopupMenu;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

class PageHeaderMenuTest {

    /**
     * The main window is sized, shown and validated so the header has laid-out cells for the
     * events to land in.
     */
    private static AccountInfo openPage() throws Exception {
        final String dir = Files.createTempDirectory("headermenu").toString() + File.separator;
        new File(dir).deleteOnExit();
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
        context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
        AppContext.getMainFrame().setSize(600, 400);
        AppContext.getMainFrame().setVisible(true);
        AppContext.getMainFrame().validate();
        return page;
    }

    /** Right-presses the header over the column and answers the first item of that class in the menu it opens. */
    private static JMenuItem headerMenuItem(AccountInfo page, int column, Class kind) {
        JTableHeader header = page.getTable().getTableHeader();
        Rectangle r = header.getHeaderRect(column);
        // The press lands 5 pixels into the cell with button 3 and popupTrigger set, then the
        // table's popup adapter is asked for the menu that press configured; null comes back when
        // no component is of the class.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
        TickerPopupMenu adapter = (TickerPopupMenu) page.getTable().configurePopupAdapter();
        for (Component c : adapter.getPopupMenu().getComponents())
            if (kind.isInstance(c))
                return (JMenuItem) c;
        return null;
    }

    /**
     * A row whose snapshot is a contract answering the given description for either value of
     * withSymbol.
     */
    private static RowContext rowOf(final String description) {
        final Contract2 contract = new Contract2() {
            public String getDescription(boolean withSymbol) {
                return description;
            }
        };
        return new trader.common.data.table.PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
    }

    @Test
    void theHeaderMenuOfAnEmptyPageDeletesTheColumnFromTheOpenTable() throws Exception {
        // counts holds the column count before and after the delete; shown holds whether the item
        // was visible.
        final int[] counts = new int[2];
        final boolean[] shown = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    AccountInfo page = openPage();
                    counts[0] = page.getTable().getColumnCount();
                    JMenuItem delete = headerMenuItem(page, 1, ColumnMenuItem.class);
                    shown[0] = delete.isVisible();
                    // doClick fires the item's action as a click would, after its visibility was
                    // read.
                    delete.doClick();
                    counts[1] = page.getTable().getColumnCount();
                    AppContext.getMainFrame().dispose();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        assertTrue(shown[0]);
        // The delete takes exactly one column from the open table.
        assertEquals(counts[0] - 1, counts[1]);
    }

    @Test
    void sortByColumnOfTheHeaderMenuSortsThePageRows() throws Exception {
        final String[] seen = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    AccountInfo page = openPage();
                    // Rows go in as B, C, A, so only a sort can turn the readout into ABC.
                    page.addRow(rowOf("B"));
                    page.addRow(rowOf("C"));
                    page.addRow(rowOf("A"));
                    // the Default layout's third column is Description (after Underlying and Exchange)
                    headerMenuItem(page, 2, SortItem.class).doClick();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < page.getRowCount(); i++)
                        sb.append(page.getRow(i).getSnapshot().getDescription(true));
                    seen[0] = sb.toString();
                    AppContext.getMainFrame().dispose();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        assertEquals("ABC", seen[0]);
    }

    @Test
    void customizeLayoutOfTheHeaderMenuOpensTheConfigurationAtThePagesLayout() throws Exception {
        final String[] seen = new String[2];
        final boolean[] shown = new boolean[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    AccountInfo page = openPage();
                    JMenuItem delete = headerMenuItem(page, 1, ColumnMenuItem.class);
                    JMenuItem customize = page.getTable().actionCustomizeLayout().getMenuItem();
                    // The customize item counts as part of the header menu when it shares the
                    // delete item's parent and is visible.
                    shown[0] = customize.getParent() == delete.getParent() && customize.isVisible();
                    customize.doClick();
                    ConfigurationManager manager = AppContext.getInstance().getConfigurationManager();
                    shown[1] = manager.getFrame() != null && manager.getFrame().isVisible();
                    seen[0] = page.getLayout().getName();
                    // The id of the plugin the configuration window shows, which must end with the
                    // trading window's default layout part.
                    seen[1] = manager.getPanelHolder().getCurrentPlugin().getId();
                    manager.getFrame().dispose();
                    AppContext.getMainFrame().dispose();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        assertTrue(shown[0], "the item is in the header menu");
        assertTrue(shown[1]);
        // the Default layout's page of the trading window
        assertEquals("Default", seen[0]);
        assertTrue(seen[1].endsWith("#TradingWindow#DefaultLayout"), seen[1]);
    }
}
