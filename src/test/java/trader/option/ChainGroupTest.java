/*
 * Checks that the options of one underlying are gathered under a group row of the option trader's
 * chain. A fresh context with a recording session gets a page whose first row is IBM, and
 * hand-built FIX messages answer both the IBM lookup and three Refresh requests, one call per
 * Refresh. describe reads the chain rows before and after the Side_menu items Expand, Collapse and
 * Sort, which menuItem finds by their text. Swing work runs on the event thread through
 * invokeAndWait, while the FIX answers go to the logon handler from the test thread.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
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
import trader.option.data.ChainTableModel;
import trader.option.gui.OptionDataRow;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** Three options of one symbol are gathered under a closed group row of the chain, which Side_menu > Expand opens and Collapse closes. */
class ChainGroupTest {

    /**
     * Disposes every window on the event thread so frames from one test do not linger into the
     * next.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void threeOptionsOfASymbolShowUnderAGroupRowThatExpandOpens() throws Exception {
        final OptionTraderToolTest.RecordingSession session = new OptionTraderToolTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        // A one-element array lets the event-thread lambda hand the page back, since a lambda can
        // only capture effectively final locals.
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
        // Turns the request the session last recorded into its answer: the recorded fields are
        // kept, message type U becomes d (a FIX security definition), and the exchange and a 6008
        // value are appended.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final OptionTraderTab[] tab = new OptionTraderTab[1];
        SwingUtilities.invokeAndWait(() -> {
            // openTool throws a checked exception that a Runnable cannot pass on, so it is
            // rethrown unchecked and fails the test.
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(page[0].getRow(0).getSnapshot(), null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            tab[0] = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
        });
        // each Refresh is answered by one IBM call of another strike
        for (int strike = 150; strike <= 170; strike += 10) {
            SwingUtilities.invokeAndWait(() -> ((JMenuItem) tab[0].getTitlePopupMenu().getComponent(1)).doClick(0));
            // Each answer names one option through its strike (202) and 201=1, and its 6008 value
            // is 9000 plus the strike, so strike 150 gives 9150 and no two answers share a value.
            FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                    + "6008=" + (9000 + strike) + FixMessage.SEPARATOR + "200=20270115" + FixMessage.SEPARATOR + "202=" + strike
                    + FixMessage.SEPARATOR + "201=1" + FixMessage.SEPARATOR));
            // An empty task waits until every task already queued on the event thread has run, so
            // the chain has taken in this answer before the next Refresh.
            SwingUtilities.invokeAndWait(() -> { });
        }
        final ChainTableModel chain = tab[0].getContext().getChainTable();
        final List<String> rows = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            rows.add(describe(chain));
            menuItem(tab[0], "Expand").doClick(0);
            rows.add(describe(chain));
            menuItem(tab[0], "Collapse").doClick(0);
            rows.add(describe(chain));
        });
        // Rows start closed: only the group row is listed, and the whole list serves as the
        // failure message.
        assertEquals("[group]", rows.get(0), rows.toString());
        assertEquals("[group, 150.0, 160.0, 170.0]", rows.get(1));
        assertEquals(rows.get(0), rows.get(2));
        // the group row's description cell names its options (the chain's description reads the group's own contract)
        SwingUtilities.invokeAndWait(() -> {
            // The first chain row is the group row, as the closed layout showed; every column
            // whose info there is a DescriptionColumn adds its value, and the first of these lands
            // at index 3.
            int group = chain.getFirstChainRow();
            for (int c = 0; c < chain.getColumnCount(); c++)
                if (chain.getColumnInfo(c, group) instanceof jcolumn.DescriptionColumn)
                    rows.add(String.valueOf(((jcolumn.Column) chain.getColumnInfo(c, group)).getValue(chain.getRow(group))));
        });
        assertEquals("IBM", rows.get(3).split(" ")[0], rows.toString());
        // Sort lays the chain out again grouped as the load did
        SwingUtilities.invokeAndWait(() -> {
            menuItem(tab[0], "Sort").doClick(0);
            rows.add(describe(chain));
        });
        assertEquals("[group]", rows.get(rows.size() - 1));
    }

    /**
     * Lists rows from the first chain row to the end: an OptionDataRow reads "group", a ChainRow
     * without a pair "break", and any other ChainRow its call's strike, such as "150.0". Any other
     * row type fails the cast.
     */
    private static String describe(ChainTableModel chain) {
        List<String> rows = new ArrayList<String>();
        for (int i = chain.getFirstChainRow(); i < chain.getRowCount(); i++) {
            Object row = chain.getRow(i);
            rows.add(row instanceof OptionDataRow ? "group" : ((ChainTableModel.ChainRow) row).getPair() == null ? "break"
                    : String.valueOf(((ChainTableModel.ChainRow) row).getPair().getCall().getStrike()));
        }
        return rows.toString();
    }

    /**
     * Returns the first item with the given text in the menu-bar menu titled Side_menu; getMenu
     * gives null for a bar entry that is not a JMenu, hence the check.
     */
    private static JMenuItem menuItem(OptionTraderTab tab, String text) {
        for (int m = 0; m < tab.getMenuBar().getMenuCount(); m++)
            if (tab.getMenuBar().getMenu(m) != null && "Side_menu".equals(tab.getMenuBar().getMenu(m).getText()))
                for (java.awt.Component c : ((JMenu) tab.getMenuBar().getMenu(m)).getMenuComponents())
                    if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
                        return (JMenuItem) c;
        throw new AssertionError("no Side_menu > " + text);
    }
}
