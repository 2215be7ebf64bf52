/*
 * Checks that a currency summary with a net dividend shows the market value layout's Net_Dividend
 * column after the Market_Value_Columns page has been changed and applied, while Mutual_Fund_Value
 * stays hidden. One event-thread task logs in, opens the account page, clicks Stock_Value and
 * Apply on the columns page and pushes the summary. A second event-thread task reads the column
 * flags and disposes the frames this test opened.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.ConfigurationManager;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.AppContextTest;

import jtable.row.JtsTableLayout;

/**
 * A currency row carrying a net dividend reveals the account window's Net_Dividend column, also
 * after the Market_Value_Columns page's Apply has left the FX cash balance column out of the layout.
 */
class MarketValueRevealTest {

    @Test
    void aNetDividendRevealsItsColumnAfterTheColumnsPageApplied() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // the account window subscribes its summary through the session's connection
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                return true;
            }
        });
        // Frames open before the test; only frames outside this list are disposed at the end.
        final List<Frame> before = Arrays.asList(Frame.getFrames());
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new jclient.WelcomeHandler().onReady();
            AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
            ConfigurationManager manager = context.getConfigurationManager();
            // resolveKey turns the page name into the key that openFrame expects.
            manager.openFrame(manager.resolveKey("Market_Value_Columns"), AppContext.getMainFrame());
            find(manager.getFrame(), "Stock_Value").doClick();
            find(manager.getFrame(), "Apply").doClick();
            manager.getFrame().dispose();
            AccountSummary euro = new AccountSummary(new AccountSpec("DU123", null), "EUR");
            euro.setValue("NetDividend", "12.5");
            // The EUR summary for DU123 with NetDividend 12.5 is the row that should reveal the
            // column.
            context.getAccountManager().onSummaryUpdated(euro, SummaryFormat.DEFAULT);
        });
        // the column is shown on the event thread after the row
        final Boolean[] shown = new Boolean[2];
        // A separate task is queued behind any event-thread work the summary update posted during
        // the first task, because the event queue runs tasks in order.
        SwingUtilities.invokeAndWait(() -> {
            JtsTableLayout layout = context.getSettings().getLayouts().getMarketValueLayout();
            for (int i = 0; i < layout.size(); i++) {
                // Columns are matched by simple class name; if no class has that name, its slot
                // stays null.
                String name = layout.get(i).getClass().getSimpleName();
                if (name.equals("MNetDividend") || name.equals("MMFundMarketValue"))
                    shown[name.equals("MNetDividend") ? 0 : 1] = Boolean.valueOf(layout.getColumn(i).shown());
            }
            for (Frame frame : Frame.getFrames())
                if (!before.contains(frame))
                    frame.dispose();
        });
        // Comparing with Boolean.TRUE and Boolean.FALSE makes a missing column, left as null, fail
        // instead of passing as hidden.
        assertEquals(Boolean.TRUE, shown[0], "Net_Dividend shown");
        assertEquals(Boolean.FALSE, shown[1], "Mutual_Fund_Value still hidden");
    }

    /**
     * Depth-first search for the first button whose text matches exactly; returns null when none
     * does, and the caller's doClick would then throw.
     */
    private static AbstractButton find(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            if (child instanceof Container) {
                AbstractButton found = find((Container) child, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
