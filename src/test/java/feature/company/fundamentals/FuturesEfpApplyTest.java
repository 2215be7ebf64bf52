/*
 * Opens the fundamentals window for IBM, shows its futures page and records how many columns the
 * futures table has. It then opens the configuration manager's layout window for the Futures EFP
 * layout, unticks one column and presses Apply. The test expects the futures table, which stays
 * open the whole time, to lose exactly one column, so the Apply must reach a table that is already
 * showing. All windows are disposed inside the same event-thread task, before the assertion runs.
 */
package feature.company.fundamentals;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import feature.company.fundamentals.logic.FundamentalsTab;
import feature.company.fundamentals.ui.FundamentalsPanel;
import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import org.junit.jupiter.api.Test;

/** The Futures EFP page (Information_Tools > Fundamentals) edits the columns of an open fundamentals window's futures page. */
class FuturesEfpApplyTest {

    /**
     * Works like a depth-first search for the first component of a type. When text is given, a
     * match is cast to AbstractButton and must also carry that label, so text is only passed with
     * button types; null text accepts any component of the type.
     */
    private static Component find(Container c, Class<?> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
                return child;
            if (child instanceof Container && find((Container) child, type, text) != null)
                return find((Container) child, type, text);
        }
        return null;
    }

    @Test
    void aColumnUntickedOnTheFuturesEfpPageLeavesTheOpenFuturesTable() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final int[] columns = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            JEditorPane document = (JEditorPane) find((Container) tab.getContent(), JEditorPane.class, null);
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#FUTURES"));
            JTable futures = ((FundamentalsPanel) tab.getContent()).getFuturesPanel().getTable();
            // The column count before the edit, which the assertion compares against the count
            // afterwards.
            columns[0] = futures.getColumnCount();
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openLayoutWindow(AppContext.getMainFrame(), TradingLayoutType.FUTURES_EFP_LAYOUT.getLayout(), null);
            ((JTable) find(manager.getFrame(), JTable.class, null)).setValueAt(Boolean.FALSE, 1, 0);
            ((AbstractButton) find(manager.getFrame(), AbstractButton.class, "Apply")).doClick();
            columns[1] = futures.getColumnCount();
            // Disposing every window inside the same task closes the layout window and the main
            // frame before the assertion runs.
            for (Window w : Window.getWindows())
                w.dispose();
        });
        // Exactly one column must go, for example 8 before and 7 after.
        assertEquals(columns[0] - 1, columns[1], "the Apply does not reach the open futures table");
    }
}
