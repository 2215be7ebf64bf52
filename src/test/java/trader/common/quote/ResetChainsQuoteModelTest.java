/*
 * Checks that the chain panel's reset button removes the option model from the contract shown in
 * the option trader tab's quote line. A Session subclass records each outgoing message instead of
 * sending it. The test turns the recorded request into an inbound reply by changing its FIX
 * message type from U to d and appending fields. It does this once to resolve the page's
 * underlying and once to deliver an option chain. GUI steps run on the event thread through
 * invokeAndWait, and replies are fed from the test thread between them, so the order matters: the
 * tab needs the resolved underlying, and the quote line needs the chain.
 */
package trader.common.quote;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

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
import jclient.Contract2;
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

/** The option chain toolbar's Reset_chains drops the option models of the contracts its quote line shows (row by row). */
class ResetChainsQuoteModelTest {

    /**
     * Disposes every window after each test, so frames and dialogs opened by the application do
     * not carry into later tests.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void resetChainsDropsTheQuoteLinesOptionModel() throws Exception {
        // A one-element array lets the anonymous Session store a value that the test reads later,
        // since captured locals must be effectively final; each send overwrites it, so it holds
        // only the latest message.
        final String[] sent = new String[1];
        final AppContext context = AppContextTest.freshContext();
        // Overriding sendMessage keeps requests inside the test and reports success, so the
        // connection behaves as if it were online.
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent[0] = fields;
                return true;
            }
        });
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
        // The reply depends on sent[0], which is set only by the request that the page setup above
        // triggers; had nothing been sent, replace would throw NullPointerException.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent[0].replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final OptionTraderTab[] tab = new OptionTraderTab[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                // openTool throws a checked exception that a Runnable cannot declare, so it is
                // rethrown unchecked; invokeAndWait then wraps it in InvocationTargetException and
                // the test fails.
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(page[0].getRow(0).getSnapshot(), null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            // The cast assumes the newly opened tool becomes the main frame's selected item;
            // otherwise ClassCastException.
            tab[0] = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
            // the tab's Refresh asks for the options, and a chain comes
            ((JMenuItem) tab[0].getTitlePopupMenu().getComponent(1)).doClick(0);
        });
        // sent[0] now holds the request made by the Refresh click, so this reply answers it with
        // one option's fields.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent[0].replace("35=U", "35=d")
                + "6008=9001" + FixMessage.SEPARATOR + "200=20270115" + FixMessage.SEPARATOR + "202=150" + FixMessage.SEPARATOR
                + "201=1" + FixMessage.SEPARATOR));
        final Contract2[] quoted = new Contract2[1];
        SwingUtilities.invokeAndWait(() -> {
            // the quote line's contract has an option model; the user resets the chains
            quoted[0] = tab[0].getQuotePanel().getModel().getRow(0).contract();
            // A model is attached here so that the final assertion has something to see cleared;
            // assertNotNull confirms that the setter took effect.
            quoted[0].setOptionModel(new optionmodel.OptionModel(quoted[0]));
            assertNotNull(quoted[0].getOptionModel());
            find(tab[0].getChainPanel(), TagConstants.RESET_CHAINS.getText()).doClick(0);
        });
        // This runs after invokeAndWait has returned, so the click's handler has finished,
        // provided the reset acts within doClick itself.
        assertNull(quoted[0].getOptionModel());
    }

    /**
     * Depth-first search in component order for the first AbstractButton whose text matches;
     * because buttons are Containers, a non-matching button is also searched inside. Returns null
     * when nothing matches, which makes the caller's doClick throw.
     */
    private static AbstractButton find(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            AbstractButton found = c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) ? (AbstractButton) c
                    : c instanceof Container ? find((Container) c, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
