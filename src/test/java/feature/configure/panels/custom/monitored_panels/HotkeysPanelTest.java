/*
 * Drives the Hotkeys configuration page end to end. It selects the row for the market scanner
 * action and presses Change, which opens a modal HotkeyHandler dialog. It sends F7 to the dialog's
 * text field and confirms with OK, then applies and sends F7 to a button in the main window. The
 * table must show F7's key text, and the main window's selected item must be a ScannerTab. The
 * steps are split across several event-thread runs, with the test thread polling for the dialog
 * between them.
 */
package feature.configure.panels.custom.monitored_panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.ConfigurationManager;
import feature.configure.panels.generic.HotkeyHandler;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import pelbetec.ArHotkey;
import pelbetec.ShowMarketScannerAction;

import scanner.ScannerTab;

class HotkeysPanelTest {

    /**
     * Searches depth-first for the first component of the type. When text is non-null, it is
     * compared with the AbstractButton text.
     */
    private static Component find(Container c, Class type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Returns the first showing HotkeyHandler window, or null until the dialog is up.
     */
    private static HotkeyHandler keyDialog() {
        for (Window w : Window.getWindows())
            if (w instanceof HotkeyHandler && w.isShowing())
                return (HotkeyHandler) w;
        return null;
    }

    /**
     * On the Hotkeys page, Change opens the key dialog on the selected action; the key pressed there
     * and kept with OK shows in the table, and after Apply it opens the market scanner in the main window.
     */
    @Test
    void aKeySetOnTheHotkeysPageRunsItsActionInTheMainWindowOnceApplied() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("Hotkeys").getId(), AppContext.getMainFrame());
            ArHotkey hotkeys = context.getSettings().getHotkeyMgr().getHotkeys();
            // The table row is taken as the action's index in the hotkey list, so table rows must
            // follow that list's order.
            int row = hotkeys.indexOf(hotkeys.findByAction(ShowMarketScannerAction.class));
            JTable table = (JTable) find(manager.getFrame(), JTable.class, null);
            table.setRowSelectionInterval(row, row);
            seen[0] = table;
            // Passes the table and row out to the test thread; seen[1] is reused afterwards for
            // the main window's selected item.
            seen[1] = Integer.valueOf(row);
        });
        final JTable table = (JTable) seen[0];
        final int row = ((Integer) seen[1]).intValue();
        // the dialog is modal: Change is pressed outside this thread's wait
        SwingUtilities.invokeLater(() -> ((AbstractButton) find(table.getTopLevelAncestor(), JButton.class, "Change")).doClick());
        // Polls up to 400 times at 50 ms, about 20 seconds, for the dialog to show.
        for (int i = 0; i < 400 && keyDialog() == null; i++)
            Thread.sleep(50);
        assertNotNull(keyDialog(), "Change opens the key dialog");
        SwingUtilities.invokeAndWait(() -> {
            JTextField field = (JTextField) find(keyDialog(), JTextField.class, null);
            // Sends a KEY_PRESSED for F7, with no modifiers and an undefined character, straight
            // to the field.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_F7, KeyEvent.CHAR_UNDEFINED));
            ((AbstractButton) find(keyDialog(), JButton.class, "OK")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> {
            // Column 1 holds the key text shown for the row, read here before Apply.
            seen[2] = table.getValueAt(row, 1);
            ((AbstractButton) find(table.getTopLevelAncestor(), AbstractButton.class, "Apply")).doClick();
            table.getTopLevelAncestor().setVisible(false);
            // A fresh button, added and validated in the main window's content pane, gives the key
            // event a source inside that window.
            JButton button = new JButton();
            AppContext.getMainFrame().getContentPane().add(button);
            AppContext.getMainFrame().validate();
            button.dispatchEvent(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_F7, KeyEvent.CHAR_UNDEFINED));
            // The main frame's selected item after the key, which must be a ScannerTab.
            seen[1] = AppContext.getMainFrame().getSelectedItem();
        });
        try {
            assertEquals(KeyEvent.getKeyText(KeyEvent.VK_F7), seen[2], "the page shows the key taken");
            assertTrue(seen[1] instanceof ScannerTab, "the key opens the scanner page: " + seen[1]);
        } finally {
            // Runs in finally, so a failed assertion still leaves no window open.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
    }
}
