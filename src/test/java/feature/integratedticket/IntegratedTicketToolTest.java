package feature.integratedticket;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import com.ib.chart.integratedticket.IntegratedTicketWindow;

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
import trader.tab.TabIndexStrategy;

/** Integrated_ticket on a ticker row opens the integrated ticket, with its chart, on the row's contract. */
class IntegratedTicketToolTest {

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
    void theIntegratedTicketToolOpensATicketOnTheRowsContract() throws Exception {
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
            page[0].insertRows(0, "", true);
            page[0].getUnderlyingModel().setUnderlying("IBM", page[0].getRow(0));
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            Contract2 ibm = page[0].getRow(0).getSnapshot();
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.INTEGRATED_TICKET, new Selection[] { new Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            for (Window w : Window.getWindows())
                if (w instanceof TicketContainer && w.isShowing())
                    seen[0] = w;
            seen[1] = ibm;
        });
        assertTrue(seen[0] instanceof TicketContainer, "no ticket window opened");
        TicketContainer ticket = (TicketContainer) seen[0];
        assertSame(seen[1], ticket.getTicketContext());
        assertTrue(ticket.getWindow() instanceof IntegratedTicketWindow);
        assertTrue(((IntegratedTicketWindow) ticket.getWindow()).hasChartPanel());
    }
}
