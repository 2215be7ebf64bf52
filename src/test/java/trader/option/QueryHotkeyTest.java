/*
 * Opens an option trader tab on an IBM page row and scans the settings' hotkey manager rows for
 * the one whose action is QueryHotkeyAction. It binds F8 to that row and presses F8 on the tab's
 * chain table. The last message the session records must then be an option request for IBM.
 * Clearing sent just before the key press means only a request caused by the key can pass.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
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

import pelbetec.Hotkey;
import pelbetec.HotkeyStroke;
import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.option.action.QueryHotkeyAction;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** The option trader's Query_hotkey is on the Hotkeys page's list; a key bound to it there, pressed in an option trader tab, asks for the tab's chains. */
class QueryHotkeyTest {

    @AfterEach
    void closeWindows() throws Exception {
        // Disposing every window on the event thread keeps this test's frames out of the next
        // fresh context.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void aKeyBoundToQueryHotkeyAsksForTheOptionTradersChains() throws Exception {
        // The session from OptionTraderToolTest records the last outgoing message in sent.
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
        // The lookup IBM's row sent is answered by copying it with 35=d in place of 35=U plus the
        // exchange and 6008 fields.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final Hotkey[] query = new Hotkey[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                // The tab is opened first so that the key press below has an option trader tab to
                // act on.
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER,
                        new Selection[] { new Selection(page[0].getRow(0).getSnapshot(), null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            // the Hotkeys page shows and edits the rows of the settings' hotkey manager
            for (int i = 0; i < context.getSettings().getHotkeyMgr().getHotkeys().size(); i++) {
                Hotkey row = context.getSettings().getHotkeyMgr().getHotkeys().getRow(i);
                if (row.getAction() instanceof QueryHotkeyAction)
                    query[0] = row;
            }
        });
        // A null here means no hotkey row has the option trader's query action.
        assertNotNull(query[0], "Query_hotkey is not on the Hotkeys page");
        // Earlier messages, such as the lookup, would otherwise satisfy the check without the key
        // doing anything.
        session.sent = null;
        SwingUtilities.invokeAndWait(() -> {
            // F8 with no modifier keys, bound to the row found above.
            query[0].setKeyStroke(new HotkeyStroke(KeyEvent.VK_F8, 0));
            JTable chain = ((OptionTraderTab) AppContext.getMainFrame().getSelectedItem()).getChainPanel().getChainTable();
            // A KEY_PRESSED event with no key character, dispatched straight to the selected tab's
            // chain table as if it had focus.
            chain.dispatchEvent(new KeyEvent(chain, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_F8, KeyEvent.CHAR_UNDEFINED));
        });
        // 167=OPT asks for options; the separator after 55=IBM keeps a symbol such as IBMX from
        // passing.
        assertTrue(session.sent != null && session.sent.contains("167=OPT") && session.sent.contains("55=IBM" + FixMessage.SEPARATOR),
                String.valueOf(session.sent));
    }
}
