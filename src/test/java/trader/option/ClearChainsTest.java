/*
 * Checks that Clear_chains on the option chain panel leaves the tab able to ask again for its
 * underlying's options. The setup matches the other chain tests: a recording session, an IBM page
 * row, a hand-fed definition answer, the option trader opened on the row, and one Refresh answered
 * with an IBM call. The test then clears, empties the recorded message, refreshes and inspects
 * what Refresh sent. find locates panel buttons by their text.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** The option chain toolbar's Clear_chains drops the loaded chains but keeps the tab's underlying: Refresh asks for its options again. */
class ClearChainsTest {

    /**
     * Disposes all windows so the next test starts without this one's frames.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void refreshAfterClearChainsAsksForTheUnderlyingsOptions() throws Exception {
        final OptionTraderToolTest.RecordingSession session = new OptionTraderToolTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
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
        // Reuses the recorded lookup request as its answer by switching message type U to d, a FIX
        // security definition, and appending the exchange and a 6008 value.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final OptionTraderTab[] tab = new OptionTraderTab[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(page[0].getRow(0).getSnapshot(), null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            tab[0] = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
            ((JMenuItem) tab[0].getTitlePopupMenu().getComponent(1)).doClick(0);
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "6008=9001" + FixMessage.SEPARATOR + "200=20270115" + FixMessage.SEPARATOR + "202=150" + FixMessage.SEPARATOR
                + "201=1" + FixMessage.SEPARATOR));
        // Waits for the tasks this answer queued on the event thread, so the chain is loaded
        // before it is cleared.
        SwingUtilities.invokeAndWait(() -> { });
        // the user clears the chains, then refreshes the tab
        SwingUtilities.invokeAndWait(() -> {
            find(tab[0].getChainPanel(), "Clear_chains").doClick(0);
            // Clearing the recorded message first means the assertion below sees only what Refresh
            // sends after Clear_chains.
            session.sent = null;
            ((JMenuItem) tab[0].getTitlePopupMenu().getComponent(1)).doClick(0);
        });
        // The request must be for options (167=OPT) on IBM; 55=IBM is matched with separators on
        // both sides, so neither a longer symbol nor a tag ending in 55 can match.
        assertTrue(session.sent != null && session.sent.contains("167=OPT") && session.sent.contains(FixMessage.SEPARATOR + "55=IBM" + FixMessage.SEPARATOR),
                String.valueOf(session.sent));
        assertTrue(find(tab[0].getChainPanel(), "Load_My_Chains").isEnabled());
    }

    /**
     * Walks the component tree depth first and returns the first AbstractButton whose text equals
     * text, or null when none does, in which case the caller fails with a NullPointerException.
     */
    static AbstractButton find(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            AbstractButton found = c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) ? (AbstractButton) c
                    : c instanceof Container ? find((Container) c, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
