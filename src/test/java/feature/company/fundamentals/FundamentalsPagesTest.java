package feature.company.fundamentals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JEditorPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import feature.company.fundamentals.logic.FundamentalsTab;
import feature.company.fundamentals.ui.FundamentalsPanel;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.RowContext;
import jclient.WelcomeHandler;

import jfix.FixReader;

import jsecdef.SecDef;

import jtoolbar.ToolBar;

import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** A page of the fundamentals window shows in its own card: the company page in the company calendar card. */
class FundamentalsPagesTest {

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    private static Component find(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return child;
            if (child instanceof Container && find((Container) child, type) != null)
                return find((Container) child, type);
        }
        return null;
    }

    private static String shownCard(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof Container && ((Container) child).getLayout() instanceof CardLayout) {
                for (Component card : ((Container) child).getComponents())
                    if (card.isVisible())
                        return card.getClass().getSimpleName();
            }
            if (child instanceof Container && shownCard((Container) child) != null)
                return shownCard((Container) child);
        }
        return null;
    }

    @Test
    void theCompanyLinkShowsTheCompanyCalendarCard() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final String[] shown = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            Container panel = (Container) tab.getContent();
            JEditorPane document = (JEditorPane) find(panel, JEditorPane.class);
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#COMPANY"));
            shown[0] = shownCard(panel);
        });
        assertEquals("CompanyFundamentalsPanel", shown[0]);
    }

    /** The window's tab shows its title and its header: the paging toolbar, in the main window above the pages. */
    @Test
    void theTabShowsItsTitleAndTheHeaderWithThePagingToolbar() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsPanel.open(ibm);
            JTabbedPane tabs = (JTabbedPane) find(AppContext.getMainFrame().getContentPane(), JTabbedPane.class);
            seen[0] = tabs.getTitleAt(tabs.getSelectedIndex());
            seen[1] = find((Container) tabs.getSelectedComponent(), ToolBar.class) != null;
        });
        assertEquals("Fundamentals", seen[0]);
        assertEquals(Boolean.TRUE, seen[1]);
    }

    /** The futures page asks the session for the symbol's definitions and lists the future whose underlying is the contract. */
    @Test
    void theFuturesPageListsAFutureOnTheContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final FundamentalsTab[] tab = new FundamentalsTab[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            tab[0] = FundamentalsPanel.open(ibm);
            JEditorPane document = (JEditorPane) find((Container) tab[0].getContent(), JEditorPane.class);
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#FUTURES"));
        });
        // the server's definition of a future on IBM, handed to the session's contract cache as a 35=d is
        // (no field of the 35=d the session reads gives the underlying, so it is set on the parsed definition)
        SecDef future = SecDef.fromFix(FixReader.parse("35=d|55=IBM|167=FUT|6008=9001|207=ONE|200=20241220|15=USD|"
                .replace('|', FixMessage.SEPARATOR)));
        future.setUnderlyingConid(8314);
        context.getContractCache().lookup(future);
        final boolean[] listed = new boolean[1];
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> {
            AccountInfo rows = (AccountInfo) ((FundamentalsPanel) tab[0].getContent()).getFuturesPanel().getTable().getModel();
            for (int i = 0; i < rows.getRowCount(); i++) {
                RowContext row = rows.getRow(i);
                listed[0] |= row != null && row.getSnapshot() != null && row.getSnapshot().getConid() == 9001;
            }
        });
        assertTrue(listed[0], "the futures page does not list the future");
    }
}
