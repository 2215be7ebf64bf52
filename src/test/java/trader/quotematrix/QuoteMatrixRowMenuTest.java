package trader.quotematrix;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.popup.TickerPopupMenu2;

import obtator.veldaren.plaf.JtsLookAndFeel;

import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

/**
 * A right press on a quote matrix row opens the ticker menu of the page's own context
 * (QUOTE_MATRIX_PAGE), not the trading page's: no Executions item.
 */
class QuoteMatrixRowMenuTest {

    @Test
    void theRowMenuIsTheQuoteMatrixPagesOwn() throws Exception {
        final LookAndFeel before = UIManager.getLookAndFeel();
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        final TickerPopupMenu2[] menu = new TickerPopupMenu2[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                window[0] = new QuoteMatrixWindowFactory().createWindow();
                QuoteMatrixTab tab = (QuoteMatrixTab) window[0].getTabable(0);
                QuoteMatrixTable table = (QuoteMatrixTable) ((QuoteMatrixPage) tab.getPageAt(0)).getTable();
                // the menu AccountInfo.handlePopupMouse shows on a right press at a ticker row
                menu[0] = table.createTickerPopupMenu();
            });
            assertNotNull(menu[0]);
            boolean executions = false;
            for (Component c : ((JPopupMenu) menu[0]).getComponents())
                executions |= c instanceof JMenuItem && TagConstants.EXECUTIONS.getText().equals(((JMenuItem) c).getText());
            assertTrue(!executions, "the quote matrix row menu offers the trading page's Executions item");
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
            UIManager.setLookAndFeel(before);
        }
    }
}
