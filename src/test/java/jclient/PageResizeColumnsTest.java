/*
 * Fits a page's columns through the resize columns item of its header menu and checks the fitted
 * widths survive saving and a restart. The first start shows a 700 by 400 main window with a page
 * holding one row, lays the table out at 680 wide and records the column widths before and after
 * the item is clicked. After saving settings the window is closed, a second start in the same
 * directory restores the page, and the preferred widths its columns open at must equal the fitted
 * widths.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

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

import jclient.popup.ResizeColumnsItem;
import jclient.popup.TickerPopupMenu;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.tab.TabIndexStrategy;

/** Resize_columns of a page's header menu fits its columns, and the page keeps those widths through saved settings and the next start. */
class PageResizeColumnsTest {

    /**
     * Each start uses the same directory for user info and settings and shows a laid-out main
     * window.
     */
    private static AppContext startIn(String dir) {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        AppContext.getMainFrame().setSize(700, 400);
        AppContext.getMainFrame().setVisible(true);
        AppContext.getMainFrame().validate();
        return context;
    }

    @Test
    void resizeColumnsOfTheHeaderMenuKeepsTheFittedWidthsAfterSavingAndRestarting() throws Exception {
        final String dir = Files.createTempDirectory("pageresize").toString() + File.separator;
        final String[] widths = new String[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext first = startIn(dir);
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                        ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                first.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
                page.addRow(new trader.common.data.table.PlaceholderRow());
                AppContext.getMainFrame().validate();
                CustomTable table = page.getTable();
                table.setSize(680, 300); // the width a laid-out main window gives it, whatever an earlier test left
                table.doLayout();
                widths[0] = widthsOf(table, true);
                JTableHeader header = table.getTableHeader();
                Rectangle r = header.getHeaderRect(1);
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                TickerPopupMenu menu = (TickerPopupMenu) table.configurePopupAdapter();
                // Every ResizeColumnsItem in the menu is clicked; the right press above configured
                // the menu.
                for (Component c : menu.getPopupMenu().getComponents())
                    if (c instanceof ResizeColumnsItem)
                        ((JMenuItem) c).doClick();
                table.doLayout(); // as Swing lays the table out before it paints
                widths[1] = widthsOf(table, true);
                // Saves after the fit so the second start finds those widths in the directory.
                first.saveSettings(null);
                AppContext.getMainFrame().dispose();

                startIn(dir);
                widths[2] = widthsOf(AppContext.getMainFrame().getAccountInfo().getTable(), false);
                AppContext.getMainFrame().dispose();
            }
        });
        // The widths must differ after the click, and after the restart the preferred widths must
        // match them exactly as strings.
        assertNotEquals(widths[0], widths[1], "the item fits the columns");
        assertEquals(widths[1], widths[2]);
    }

    /** The widths the page shows, or those its columns open at after a start. */
    private static String widthsOf(CustomTable table, boolean shown) {
        // Lists the widths with a space after each, so columns of 80, 120 and 60 read "80 120 60
        // ", and two lists compare as strings.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.getColumnCount(); i++)
            sb.append(shown ? table.getColumnModel().getColumn(i).getWidth() : table.getColumnModel().getColumn(i).getPreferredWidth()).append(' ');
        return sb.toString();
    }
}
