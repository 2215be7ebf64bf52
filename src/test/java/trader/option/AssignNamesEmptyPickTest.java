/*
 * Checks that pressing OK in the Assign_names picker with nothing selected leaves the chain panel
 * button's text at its title. The setup mirrors the option trader tests. A recording session
 * captures the underlying request, the test feeds it back as a reply, and the option trader tool
 * opens on the page's row. The picker is modal, so it is opened by a later event on the event
 * thread. Meanwhile the test thread polls for the dialog and then presses OK.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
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
import trader.common.tag.Tags;
import trader.option.gui.ListPickerDialog;
import trader.option.gui.OptionTraderTab;
import trader.tab.TabIndexStrategy;

/** The option chain toolbar's Assign_names (Remove_names takes the same path): OK with nothing picked changes nothing and the button shows its title. */
class AssignNamesEmptyPickTest {

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void okWithNothingPickedKeepsTheButtonsTitle() throws Exception {
        // session.sent holds the latest outgoing message; it is turned into the underlying reply
        // below.
        final OptionTraderToolTest.RecordingSession session = new OptionTraderToolTest.RecordingSession();
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(session);
        final OptionTraderTab[] tab = new OptionTraderTab[1];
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
        // Must follow the setup block, because only that block causes the request that
        // session.sent holds.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        SwingUtilities.invokeAndWait(() -> {
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(page[0].getRow(0).getSnapshot(), null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            tab[0] = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
        });
        // Kept in a final local so that the later lambdas can click it and read its text.
        final AbstractButton button = ClearChainsTest.find(tab[0].getChainPanel(), Tags.ASSIGN_NAMES.getText());
        // the picker is modal: it is opened from a later event, and its OK pressed from here
        SwingUtilities.invokeLater(() -> button.doClick(0));
        final AbstractButton[] ok = new AbstractButton[1];
        // Polls up to 100 times at 50 ms, about 5 seconds, scanning the showing windows on the
        // event thread for the picker's OK button. If the picker never appears, ok[0] stays null
        // and the click below throws.
        for (int i = 0; i < 100 && ok[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof ListPickerDialog && w.isShowing())
                        ok[0] = ClearChainsTest.find(((JDialog) w).getContentPane(), TagConstants.OK.getText());
            });
        }
        // OK is clicked with no entries picked; doClick(0) skips the pressed-state delay.
        SwingUtilities.invokeAndWait(() -> ok[0].doClick(0));
        // Read after invokeAndWait returns, so OK's handler has already run.
        assertEquals(Tags.ASSIGN_NAMES.getText(), button.getText());
    }
}
