/*
 * Two tests of account window settings, each using a fresh temporary settings folder set up by
 * contextIn. The first sorts the positions table and hides a column through the header's popup
 * menu, closes the window, saves the settings to a file, and loads that file into a new Settings
 * object. It installs that object before building a second AccountFrame, whose model and column
 * model must show the saved sort and no Currency column. The second checks the margin table's
 * first column width after setAccount. The find helper walks the component tree depth-first.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.Settings;

import jalrotor.portfolio.PortfolioTableModel;
import jalrotor.portfolio.PortfolioTable;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.WelcomeHandler;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class AccountWindowSaveTest {

    private static PortfolioTableModel positions(AccountFrame frame) {
        return ((PortfolioTable) find(frame.getContentPane(), PortfolioTable.class)).portfolioModel();
    }

    @Test
    @Timeout(120) // a failed save shows a modal message
    void thePositionsSortOrderAndAHiddenColumnComeBackWithTheSavedSettings() throws Exception {
        // The trailing separator lets dir + "mine.xml" name a file inside the folder.
        final String dir = Files.createTempDirectory("settings").toString() + File.separator;
        final AppContext context = contextIn(dir);
        final String path = dir + "mine.xml";
        final PortfolioTableModel[] reopened = new PortfolioTableModel[1];
        final String[] hidden = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                new WelcomeHandler().onReady();
                AccountFrame frame = new AccountFrame();
                frame.updateView();
                // After the reload this must read back as sortColumn 3 in ascending order.
                positions(frame).sort(true, 3);
                // the positions header menu's Hide Currency
                frame.setVisible(true);
                javax.swing.table.JTableHeader header = ((PortfolioTable) find(frame.getContentPane(), PortfolioTable.class)).getTableHeader();
                // A right-button press 5 pixels inside the Currency header's left edge, flagged as
                // a popup trigger, so the header's listeners open its column menu.
                MouseEvent press = new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0L, 0, header.getHeaderRect(header.getColumnModel().getColumnIndex("Currency")).x + 5, 5, 1, true, MouseEvent.BUTTON3);
                // The listeners are called directly instead of posting the event, so the popup is
                // open when the next line runs.
                for (MouseListener listener : header.getMouseListeners())
                    listener.mousePressed(press);
                // The open popup is the first element of the menu selection path; its Hide
                // Currency item is clicked.
                for (Component item : ((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0]).getComponents())
                    if (item instanceof JMenuItem && "Hide Currency".equals(((JMenuItem) item).getText()))
                        ((JMenuItem) item).doClick();
                // Clears the selection so the popup does not stay open after this event.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                frame.onClose();
                frame.dispose();
                ClientApp.getInstance().saveSettings(path);
            }
        });
        final Settings read = new Settings();
        // loadFromFile must report success, so a missing or unreadable file fails here and not at
        // a later step.
        assertTrue(read.loadFromFile(context, path));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Installed before the second frame is created, so that frame's tables read the
                // loaded settings.
                context.setSettings(read);
                AccountFrame frame = new AccountFrame();
                frame.updateView();
                reopened[0] = positions(frame);
                hidden[0] = headers(frame);
                frame.dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        assertEquals(3, reopened[0].sortColumn());
        assertTrue(reopened[0].isSortAscending());
        // headers returns the list's text form, such as [A, B]; the hidden Currency column must be
        // absent from it.
        assertTrue(hidden[0].startsWith("[") && !hidden[0].contains("Currency"), hidden[0]);
    }

    @Test
    void theMarginTableWidensItsColumnsForTheAccountsRows() throws Exception {
        final AppContext context = contextIn(Files.createTempDirectory("settings").toString() + File.separator);
        final javax.swing.table.TableColumn[] names = new javax.swing.table.TableColumn[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            AccountFrame frame = new AccountFrame();
            // A new AccountData is enough to fill the margin table before its first column is
            // read.
            frame.setAccount(new AccountData());
            names[0] = ((jalrotor.margin.MarginTable) find(frame.getContentPane(), jalrotor.margin.MarginTable.class)).getColumnModel().getColumn(0);
            frame.dispose();
        });
        // An equal preferred and maximum width means the column was widened up to its limit.
        assertEquals(names[0].getMaxWidth(), names[0].getPreferredWidth());
    }

    /**
     * The header values of the positions table in view order, as the list's text form.
     */
    private static String headers(AccountFrame frame) {
        java.util.List<Object> names = new java.util.ArrayList<>();
        javax.swing.table.TableColumnModel columns = ((PortfolioTable) find(frame.getContentPane(), PortfolioTable.class)).getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++)
            names.add(columns.getColumn(i).getHeaderValue());
        return names.toString();
    }

    private static Component find(Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A session made on the event thread with its user and settings folder set in the same event: a window left by an earlier test, repainting meanwhile, would otherwise read the new session's settings before it has its folder. */
    private static AppContext contextIn(final String dir) throws Exception {
        // The array lets the lambda pass the new context back to the calling thread.
        final AppContext[] made = new AppContext[1];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = new AppContext();
            made[0].setUserInfo(new UserInfo(dir, "trader", false));
            made[0].setSettingsDir(dir);
        });
        return made[0];
    }
}
