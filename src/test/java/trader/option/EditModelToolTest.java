/*
 * Checks that Edit_model in the option trader opens the Model Navigator frame with the selected
 * contract in its models tree. After the usual setup (a recording session, an IBM page row, and a
 * hand-fed definition answer that also carries a currency), the tab is opened on the row, the main
 * frame is shown, the quote table's first row is selected and the button is clicked. Showing
 * frames are then searched by title and the navigator's tree rows are read. find and findTree
 * search component trees depth first.
 */
package trader.option;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JTree;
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

/** The option trader tab's Edit_model opens the model navigator (the option model editor tool) through the main window's hotkey handler. */
class EditModelToolTest {

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void theOptionTradersEditModelOpensTheModelNavigator() throws Exception {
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
        // The answer reuses the recorded request with message type U changed to d and adds the
        // exchange, the currency 15=USD and a 6008 value.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(session.sent.replace("35=U", "35=d")
                + "207=SMART" + FixMessage.SEPARATOR + "15=USD" + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        final Frame[] navigator = new Frame[1];
        SwingUtilities.invokeAndWait(() -> {
            Contract2 ibm = page[0].getRow(0).getSnapshot();
            try {
                // A Runnable cannot throw the checked InsufficientDataException, so it is wrapped
                // in an unchecked exception that fails the test.
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                throw new IllegalStateException(e);
            }
            OptionTraderTab tab = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
            AppContext.getMainFrame().setSize(1200, 800);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            // Selects the quote table's first row, the IBM row, so Edit_model has a contract to
            // act on; the tree check below expects IBM.
            tab.getQuotePanel().getQuoteTable().setRowSelectionInterval(0, 0);
            AbstractButton editModel = find(AppContext.getMainFrame().getContentPane(), TagConstants.EDIT_MODEL.getText());
            // Fails with a clear message when no button carries the Edit_model text, before the
            // click could throw.
            assertNotNull(editModel);
            editModel.doClick(0);
            // Keeps the last showing frame titled Model Navigator; hidden frames with that title
            // are ignored.
            for (Frame f : Frame.getFrames())
                if (f.isShowing() && "Model Navigator".equals(f.getTitle()))
                    navigator[0] = f;
        });
        // instanceof is false for null, so a missing navigator fails with "null" as the message.
        assertTrue(navigator[0] instanceof nia.gui.OptionModelEditorFrame, String.valueOf(navigator[0]));
        // the selected contract is the underlying's row of the navigator's models tree
        final String[] rows = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            JTree tree = findTree(navigator[0]);
            StringBuilder b = new StringBuilder();
            // Appends each visible tree row's last path component followed by ';'; a null tree
            // leaves the string empty, and the check below then fails.
            for (int i = 0; tree != null && i < tree.getRowCount(); i++)
                b.append(tree.getPathForRow(i).getLastPathComponent()).append(';');
            rows[0] = b.toString();
        });
        // IBM must be the whole text of a row or its end, as in "IBM;".
        assertTrue(rows[0].contains("IBM;"), rows[0]);
    }

    /**
     * Depth-first search for the first JTree, or null when there is none.
     */
    private static JTree findTree(Container parent) {
        for (Component c : parent.getComponents()) {
            JTree found = c instanceof JTree ? (JTree) c : c instanceof Container ? findTree((Container) c) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Depth-first search for the first button whose text equals text, or null.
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
