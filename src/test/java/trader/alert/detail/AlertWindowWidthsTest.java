/*
 * Drives a full session on the Swing event thread to check that a Condition column's width
 * survives closing and reopening the alert window. The first task disposes leftover windows,
 * starts a logged-in context on a fresh temp settings folder, widens column 0 as a header drag
 * would and clicks Close. The second task reopens the window at the same 500 by 700 size and reads
 * the width back. Both tasks write into one shared array, which the assertion reads once they have
 * finished.
 */
package trader.alert.detail;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.page.PageTag;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.alert.AlertFrame;
import trader.alert.table.condition.ConditionTable;
import trader.common.tag.TagConstants;

/** A condition column widened in an alert window comes back in the next alert window the session opens after the editor's Close. */
class AlertWindowWidthsTest {

    /**
     * Depth-first search of the component tree that returns the first component of the given type,
     * or when text is given, the first whose button text equals it. The cast to AbstractButton
     * means text may only be passed with button types. Returns null when nothing matches.
     */
    private static Component find(Container parent, Class type, String text) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return c;
            Component found = c instanceof Container ? find((Container) c, type, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Asks the main frame to open the Alerts page, then returns the first showing AlertFrame among
     * all windows, or null if the menu item showed none.
     */
    private static AlertFrame openAlerts() {
        AppContext.getMainFrame().handleMenuItem(PageTag.ALERTS.id());
        for (Window w : Window.getWindows())
            if (w instanceof AlertFrame && w.isShowing())
                return (AlertFrame) w;
        return null;
    }

    @Test
    void aWidenedConditionColumnComesBackInTheNextAlertWindow() throws Exception {
        // The temp folder path ends with a separator because it serves as a directory prefix for
        // both the user info and the settings folder.
        final String dir = Files.createTempDirectory("alertwidths").toString() + File.separator;
        // Slot 2 holds the width before the drag, slot 0 the width after it, and slot 1 the width
        // in the reopened window; an array lets the lambdas hand results to the assertion.
        final int[] width = new int[3];
        SwingUtilities.invokeAndWait(() -> {
            // Disposing windows left by earlier tests keeps openAlerts from returning a frame of
            // another session.
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
            AppContext context = new AppContext();
            context.setLoggedIn(true);
            context.setUserInfo(new UserInfo(dir, "trader", false));
            context.setSettingsDir(dir);
            context.start();
            AlertFrame frame = openAlerts();
            frame.setSize(500, 700);
            frame.validate();
            ConditionTable table = (ConditionTable) find(frame, ConditionTable.class, null);
            // the user drags the Condition header's edge to the right
            width[2] = table.getColumnModel().getColumn(0).getWidth();
            // Marking column 0 as the resizing column makes JTable's doLayout keep its new width
            // and take the extra 120 from the other columns, as a real header drag does; clearing
            // it afterwards ends the drag.
            table.getTableHeader().setResizingColumn(table.getColumnModel().getColumn(0));
            table.getColumnModel().getColumn(0).setWidth(table.getColumnModel().getColumn(0).getWidth() + 120);
            table.doLayout();
            table.getTableHeader().setResizingColumn(null);
            width[0] = table.getColumnModel().getColumn(0).getWidth();
            ((AbstractButton) find(frame, AbstractButton.class, TagConstants.CLOSE.text())).doClick();
        });
        // A second event-thread task lets any events queued by the Close click run before the
        // window is reopened.
        SwingUtilities.invokeAndWait(() -> {
            AlertFrame frame = openAlerts();
            frame.setSize(500, 700);
            frame.validate();
            width[1] = ((ConditionTable) find(frame, ConditionTable.class, null)).getColumnModel().getColumn(0).getWidth();
            frame.dispose();
            AppContext.getMainFrame().dispose();
        });
        // widened by 120 (the other columns give way): most of it is there again, whatever the table's font and size
        assertTrue(width[1] > width[2] + 60, "the next window's Condition column: " + width[1] + ", before the drag " + width[2] + ", after it " + width[0]);
    }
}
