package trader.option;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTable;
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
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** The Option trader tool on a ticker row opens an option trader tab on the row's contract, whose Refresh asks for its chains (the answer's options fill its chain table) and whose Buy places an order that its Orders pane shows. */
class OptionTraderToolTest {

    /** A session that keeps what the program sends instead of writing it to a server. */
    static class RecordingSession extends Session {
        String sent;

        RecordingSession() {
            super(null, "user", null);
        }

        public boolean sendMessage(String fields) {
            sent = fields;
            return true;
        }
    }

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void theOptionTraderToolOpensATabOnTheRowsContract() throws Exception {
        final RecordingSession session = new RecordingSession();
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
            // the user types IBM into a new row; the server answers the lookup with its definition
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            Contract2 ibm = page[0].getRow(0).getSnapshot();
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            seen[0] = AppContext.getMainFrame().getSelectedItem();
            seen[1] = ibm;
        });
        assertTrue(seen[0] instanceof OptionTraderTab, String.valueOf(seen[0]));
        assertTrue(((OptionTraderTab) seen[0]).getQuotePanel().getModel().contains((Contract2) seen[1]));
        // the shown tab's Refresh asks for the option definitions of its underlying
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) ((OptionTraderTab) seen[0]).getTitlePopupMenu().getComponent(1)).doClick(0));
        assertTrue(session.sent.contains("167=OPT") && session.sent.contains("55=IBM" + FixMessage.SEPARATOR), session.sent);
        // the answer's definition of an IBM call (35=d) becomes a pair of the tab's chain table
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "6008=9001" + FixMessage.SEPARATOR + "200=20270115" + FixMessage.SEPARATOR + "202=150" + FixMessage.SEPARATOR
                + "201=1" + FixMessage.SEPARATOR));
        final java.util.Vector<Contract2> chain = new java.util.Vector<Contract2>();
        SwingUtilities.invokeAndWait(() -> ((OptionTraderTab) seen[0]).getContext().getChainTable().collectContracts(chain));
        assertTrue(chain.contains(AppContext.getInstance().getContractCache().getContract(9001)), String.valueOf(chain));
        // the toolbar's Buy on the selected quote places an order, and the Orders pane grows to show its row
        final OptionTraderTab tab = (OptionTraderTab) seen[0];
        SwingUtilities.invokeAndWait(() -> {
            AppContext.getMainFrame().setSize(1200, 800);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            tab.getQuotePanel().getQuoteTable().setRowSelectionInterval(0, 0);
            find(AppContext.getMainFrame().getContentPane(), "Buy").doClick(0);
        });
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().validate());
        JTable orders = tab.getContext().getActivityManager().getTable();
        assertEquals(1, orders.getRowCount());
        assertTrue(orders.getParent().getHeight() >= orders.getRowHeight(), String.valueOf(orders.getParent().getHeight()));
    }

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
