/*
 * Both tests run markedHeaders, which logs a fresh context in, opens the account window from the
 * main menu, waits until the new AccountFrame is showing, and may click a View menu item chosen by
 * its text. It then has the header's default renderer draw each column's header and collects the
 * headers whose label carries an icon. With the default sort only Contract_Description is marked,
 * and after Sort_by_sec_type none is. Frames created during a run are disposed in a finally block.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalrotor.portfolio.PortfolioTable;

import jclient.AppContext;
import jclient.AppContextTest;

/**
 * Main menu > Account: the positions table's header marks the column the positions are sorted by
 * (the sort column is a column id, 1 by default: the contract description); after a View menu
 * sort, which orders them by no column, it marks none.
 */
class AccountWindowSortIconTest {

    @Test
    void theHeaderMarksTheColumnThePositionsAreSortedBy() throws Exception {
        assertEquals(Arrays.asList("Contract_Description"), markedHeaders(null));
    }

    @Test
    void afterViewSortBySecTypeTheHeaderMarksNoColumn() throws Exception {
        assertEquals(Arrays.asList(), markedHeaders("Sort_by_sec_type"));
    }

    /** The headers drawn with a sort icon, after the View menu item of that text when one is named. */
    private static List<Object> markedHeaders(final String viewItem) throws Exception {
        final AppContext context = AppContextTest.freshContext();
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                return true;
            }
        });
        final List<Frame> before = Arrays.asList(Frame.getFrames());
        final AccountFrame[] frame = new AccountFrame[1];
        final List<Object> marked = new ArrayList<Object>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.start();
                new jclient.WelcomeHandler().onReady();
                AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
            });
            // At most 400 polls of 50 ms, about 20 seconds, ending once a new AccountFrame is
            // found and showing.
            for (int i = 0; i < 400 && (frame[0] == null || !frame[0].isShowing()); i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    for (Frame f : Frame.getFrames())
                        if (f instanceof AccountFrame && !before.contains(f))
                            frame[0] = (AccountFrame) f;
                });
            }
            SwingUtilities.invokeAndWait(() -> {
                javax.swing.JMenu view = frame[0].getJMenuBar().getMenu(1);
                // A null viewItem skips the loop, which leaves the default sort in place.
                for (int i = 0; viewItem != null && i < view.getItemCount(); i++)
                    if (viewItem.equals(view.getItem(i).getText()))
                        view.getItem(i).doClick();
                PortfolioTable table = find(frame[0].getContentPane());
                for (int v = 0; v < table.getColumnCount(); v++) {
                    Object header = table.getColumnModel().getColumn(v).getHeaderValue();
                    // Row -1 asks for the header cell of view column v; the cast expects a JLabel,
                    // and a non-null icon counts as a sort mark.
                    Component cell = table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(table, header, false, false, -1, v);
                    if (((JLabel) cell).getIcon() != null)
                        marked.add(header);
                }
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                // Checks isDisplayable so frames that are already disposed are left alone.
                for (Frame f : Frame.getFrames())
                    if (!before.contains(f) && f.isDisplayable())
                        f.dispose();
            });
        }
        return marked;
    }

    /**
     * Depth-first; a child container that holds the table is searched again to return it, and null
     * means no PortfolioTable was found.
     */
    private static PortfolioTable find(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof PortfolioTable)
                return (PortfolioTable) child;
            if (child instanceof Container && find((Container) child) != null)
                return find((Container) child);
        }
        return null;
    }
}
