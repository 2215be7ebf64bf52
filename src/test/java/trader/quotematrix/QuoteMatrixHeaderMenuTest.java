/*
 * Builds a quote matrix page with two groups of two rows, right-presses either a column header or
 * a table cell on the event thread, finds the popup that opened by walking every window, clicks a
 * Sort_menu item and reads the row order back as a string. Both tests share the same setup and
 * cleanup: the look and feel is swapped for the program's own and restored afterwards, and the
 * window is disposed in a finally block. Results leave the event-thread lambdas through
 * one-element arrays, since lambdas can only capture effectively final locals.
 */
package trader.quotematrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.RowContext;

import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

/**
 * A right press on a quote matrix column header opens the column's menu, whose Sort_menu sorts each group by that column;
 * on a row it opens the quote matrix page's ticker menu, whose Sort_menu sorts the pressed column within the row's group.
 */
class QuoteMatrixHeaderMenuTest {

    /**
     * Makes a row whose contract reports the given description whatever flags are passed, so
     * order() can read it back; isPlaceholder is overridden to return false so the page handles it
     * as a real row.
     */
    private static RowContext rowOf(final String description) {
        final Contract2 contract = new Contract2() {
            public String getDescription(boolean withSymbol, boolean mock) {
                return description;
            }
        };
        return new trader.common.data.table.PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }

            public boolean isPlaceholder() {
                return false;
            }
        };
    }

    /**
     * Encodes the page's rows from top to bottom, a group header as "|" and any other row as its
     * description; the setup below yields "|BA|DC" before any sort.
     */
    private static String order(QuoteMatrixPage page) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < page.getRowCount(); i++)
            sb.append(page.getRow(i).isGroupHeader() ? "|" : page.getRow(i).getSnapshot().getDescription(true, false));
        return sb.toString();
    }

    /**
     * Depth-first search of the component tree for the first popup menu that is currently showing;
     * returns null when none is.
     */
    private static JPopupMenu showing(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JPopupMenu && k.isShowing())
                return (JPopupMenu) k;
            JPopupMenu found = k instanceof Container ? showing((Container) k) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void theHeaderMenusSortByDescendingSortsEachGroupByThePressedColumn() throws Exception {
        // UIManager's look and feel is global, so it is remembered here and restored in the
        // finally block, keeping other tests on their own look and feel.
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        final JPopupMenu[] menu = new JPopupMenu[1];
        final String[] seen = new String[1];
        try {
            // All Swing work, assertions included, runs on the event thread; an assertion failure
            // inside surfaces from invokeAndWait as an InvocationTargetException, which fails the
            // test.
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                window[0] = new QuoteMatrixWindowFactory().createWindow();
                QuoteMatrixPage page = (QuoteMatrixPage) ((QuoteMatrixTab) window[0].getTabable(0)).getPageAt(0);
                // Clears whatever rows the new window starts with, so the order string depends
                // only on the rows added below.
                while (page.getRowCount() > 0)
                    page.deleteRow(0);
                // The expected strings rely on this layout: 0 header G1, 1 B, 2 A, 3 header G2, 4
                // D, 5 C, which reads "|BA|DC".
                page.insertRows(0, "G1", false);
                page.addRow(rowOf("B"));
                page.addRow(rowOf("A"));
                page.insertRows(3, "G2", false);
                page.addRow(rowOf("D"));
                page.addRow(rowOf("C"));
                JTableHeader header = page.getTable().getTableHeader();
                Rectangle r = header.getHeaderRect(0);
                // A right-button press with the popup-trigger flag set, five pixels inside the
                // first column's header rectangle, is what opens the column menu.
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
                // The popup may live in any window, so every window is searched; once one is
                // found, later windows no longer overwrite it.
                for (Window w : Window.getWindows())
                    if (menu[0] == null)
                        menu[0] = showing(w);
                assertNotNull(menu[0], "no header menu");
                // Sort_menu: Sort_by <column> Ascending, Descending, Deactivate Sorting
                ((JMenuItem) ((JMenu) menu[0].getComponent(0)).getMenuComponent(1)).doClick(0);
                // Read on the event thread right after the click, before the cleanup disposes the
                // window.
                seen[0] = order(page);
            });
            // B, A and D, C already descend, so a descending sort within each group leaves the
            // insertion order "|BA|DC", with both headers still at rows 0 and 3.
            assertEquals("|BA|DC", seen[0]);
        } finally {
            // The menu is hidden before the window is disposed, also on the event thread.
            SwingUtilities.invokeAndWait(() -> {
                if (menu[0] != null)
                    menu[0].setVisible(false);
                window[0].dispose();
            });
            UIManager.setLookAndFeel(before);
        }
    }

    @Test
    void theRowMenusSortThisGroupAscendingSortsThePressedRowsGroup() throws Exception {
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        final JPopupMenu[] menu = new JPopupMenu[1];
        final String[] seen = new String[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                window[0] = new QuoteMatrixWindowFactory().createWindow();
                QuoteMatrixPage page = (QuoteMatrixPage) ((QuoteMatrixTab) window[0].getTabable(0)).getPageAt(0);
                while (page.getRowCount() > 0)
                    page.deleteRow(0);
                page.insertRows(0, "G1", false);
                page.addRow(rowOf("B"));
                page.addRow(rowOf("A"));
                page.insertRows(3, "G2", false);
                page.addRow(rowOf("D"));
                page.addRow(rowOf("C"));
                QuoteMatrixTable table = (QuoteMatrixTable) page.getTable();
                // Row 5 is C in group G2, and column 0 is pressed; the press lands five pixels
                // inside that cell.
                Rectangle cell = table.getCellRect(5, 0, true);
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                        cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
                for (Window w : Window.getWindows())
                    if (menu[0] == null)
                        menu[0] = showing(w);
                assertNotNull(menu[0], "no row menu");
                // the quote matrix page's own menu (QUOTE_MATRIX_PAGE), without the trading page's Executions
                for (Component c : menu[0].getComponents())
                    assertFalse(c instanceof JMenuItem && TagConstants.EXECUTIONS.getText().equals(((JMenuItem) c).getText()));
                // The Sort_menu is expected as the menu's first component.
                JMenu sort = (JMenu) menu[0].getComponent(0);
                assertEquals(TagConstants.SORT_MENU.text(), sort.getText());
                // Sort_menu > (ascending) > this group
                ((JMenuItem) ((JMenu) sort.getMenuComponent(0)).getMenuComponent(0)).doClick(0);
                seen[0] = order(page);
            });
            // Only G2 is sorted, D, C becoming C, D, while G1 keeps its unsorted B, A, which shows
            // the sort stayed within the pressed row's group.
            assertEquals("|BA|CD", seen[0]);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                if (menu[0] != null)
                    menu[0].setVisible(false);
                window[0].dispose();
            });
            UIManager.setLookAndFeel(before);
        }
    }
}
