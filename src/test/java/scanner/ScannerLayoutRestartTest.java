/*
 * Checks that the ScannerLayout configuration page edits the open Scanner page's columns both
 * before and after a restart in the same settings directory. The test starts the app, unticks one
 * column there and applies it, saves the settings and disposes the frame. It then starts a new
 * context on the same directory and unticks another column. The four column counts land in seen
 * and are compared after the event-thread pass.
 */
package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.EventObject;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;

import jclient.AppContext;

import jcolumn.TradingLayoutType;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import pelbetec.ShowMarketScannerAction;

class ScannerLayoutRestartTest
{
    /**
     * Each call builds a new AppContext on the given directory, so the second call reads whatever
     * the first run saved there, and returns the result table of the selected Scanner tab.
     */
    private static JTable startScannerIn(String dir) throws Exception
    {
        AppContext context = new AppContext();
        context.setLoggedIn(true);
        context.setUserInfo(new UserInfo(dir, "trader", false));
        context.setSettingsDir(dir);
        context.start();
        new ShowMarketScannerAction().execute(new EventObject(AppContext.getMainFrame()));
        return ((ScannerTab) AppContext.getMainFrame().getSelectedItem()).getHeaderPanel().tableModel().getTable();
    }

    /** The Scanner page header menu's ScannerLayout page: a column unticked there, then Apply. */
    private static void untickOnTheLayoutPage(int row)
    {
        AppContext.getInstance().getSettings().getTraderSettings().getScannerConfig()
            .createMenuItem(TradingLayoutType.SCANNER_LAYOUT.getName()).doClick();
        // The page opened by the menu item's click must be showing in the manager's frame; the
        // first JTable found there has the tick box in column 0.
        ConfigurationManager manager = AppContext.getInstance().getConfigurationManager();
        ((JTable) find(manager.getFrame(), JTable.class, null)).setValueAt(Boolean.FALSE, row, 0);
        ((AbstractButton) find(manager.getFrame(), AbstractButton.class, "Apply")).doClick();
        manager.getFrame().close();
    }

    /**
     * A depth-first search returns the first matching component or null. A non-null text is
     * compared as a button label, so it is only passed when type is a button class.
     */
    private static Component find(Container c, Class type, String text)
    {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i]) && (text == null || text.equals(((AbstractButton) children[i]).getText())))
                return children[i];
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** After Save_settings and a new start, the ScannerLayout page still edits the Scanner page's columns, which keep the saved edit. */
    @Test
    void theScannerLayoutPageReachesTheScannerPageAfterARestart() throws Exception
    {
        final String dir = Files.createTempDirectory("scannerrestart").toString() + File.separator;
        final int[] seen = new int[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    JTable table = startScannerIn(dir);
                    seen[0] = table.getColumnCount();
                    untickOnTheLayoutPage(1);
                    seen[1] = table.getColumnCount();
                    // The settings are written to the directory before the frame goes, so the
                    // restart can see the unticked column.
                    AppContext.getInstance().saveSettings(null);
                    AppContext.getMainFrame().dispose();

                    table = startScannerIn(dir);
                    seen[2] = table.getColumnCount();
                    // This unticks a different row from the first pass.
                    untickOnTheLayoutPage(2);
                    seen[3] = table.getColumnCount();
                    AppContext.getMainFrame().dispose();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // With 10 columns at first, the expected counts run 10, 9, 9, 8.
        assertEquals(seen[0] - 1, seen[1], "the Apply reaches the open Scanner page");
        assertEquals(seen[1], seen[2], "the saved edit shows after the restart");
        assertEquals(seen[2] - 1, seen[3], "after the restart the Apply still reaches the Scanner page");
    }
}
