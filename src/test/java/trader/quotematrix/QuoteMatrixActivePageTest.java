/*
 * Sets the program's look and feel, builds a quote matrix window on the event thread, and gives it
 * focus. The test empties the tab's second page and fills it with two rows. It sends a left press
 * and release to the second row's cell, then clicks the menu bar's Hide item and counts the rows
 * left. The earlier look and feel is restored and the window disposed in finally.
 */
package trader.quotematrix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.LookAndFeel;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.RowContext;

import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

/**
 * A left press on a row of a quote matrix's second page makes that page the window's page, so the
 * Quote_matrix_menu's row items (Hide) act on the row pressed there.
 */
class QuoteMatrixActivePageTest {

    /**
     * A row whose snapshot is a contract describing itself by the given text, and whose
     * isPlaceholder is false so it counts as a real row.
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
     * Depth-first search for a leaf item with exactly this text; a JMenu is also a JMenuItem, so
     * menus are excluded and only searched into.
     */
    private static JMenuItem find(MenuElement e, String text) {
        if (e instanceof JMenuItem && !(e instanceof JMenu) && text.equals(((JMenuItem) e).getText()))
            return (JMenuItem) e;
        for (MenuElement k : e.getSubElements()) {
            JMenuItem found = find(k, text);
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void hideActsOnTheRowPressedOnTheSecondPage() throws Exception {
        // Saved so the finally block can put it back for later tests.
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        // Written on the event thread and read after invokeAndWait returns; only the first slot is
        // used.
        final int[] seen = new int[2];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                window[0] = new QuoteMatrixWindowFactory().createWindow();
                // the window takes the focus (as its focus listener hands on), and with it the menus
                window[0].onFocusGained();
                QuoteMatrixTab tab = (QuoteMatrixTab) window[0].getTabable(0);
                QuoteMatrixPage second = (QuoteMatrixPage) tab.getPageAt(1);
                // Empties the page first, so rows 0 and 1 are exactly A and B.
                while (second.getRowCount() > 0)
                    second.deleteRow(0);
                second.addRow(rowOf("A"));
                second.addRow(rowOf("B"));
                QuoteMatrixTable table = (QuoteMatrixTable) second.getTable();
                // The second row's first cell; the press lands 5 pixels inside its corner.
                Rectangle cell = table.getCellRect(1, 0, true);
                // The press carries BUTTON1_DOWN_MASK as a left press does; the release has no
                // modifiers because the button is up by then.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
                JMenuBar bar = window[0].getRootPane().getJMenuBar();
                JMenuItem hide = find(bar, TagConstants.HIDE.getText());
                // doClick(0) fires the item at once, without the usual pressed-look delay.
                hide.doClick(0);
                // Two rows, one hidden, leave 1; read inside the same event-thread task.
                seen[0] = table.getRowCount();
            });
            assertEquals(1, seen[0], "the pressed row of the second page is not hidden");
        } finally {
            // Runs even when the assertion fails, so no window or look-and-feel change leaks into
            // other tests.
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
            UIManager.setLookAndFeel(before);
        }
    }
}
