/*
 * Drives Help > Hotkeys in a connected, logged-in application and checks the popup it shows in the
 * main frame's layered pane. All Swing work runs on the event dispatch thread through onEdt, while
 * the test thread waits and polls between those calls. The popup is located by searching the
 * layered pane, its table rows are compared with the hotkey manager's list, and key presses are
 * fed straight to the panel's listeners. Every window is disposed after each test.
 */
package feature.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;
import jclient.action.ui2menu.FeatureMenu;

import org.junit.jupiter.api.AfterEach;

import pelbetec.HotkeyStroke;
import pelbetec.ShowHotkeyPopup;
import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;

/** Help > Hotkeys shows the hotkey popup in the main window's corner; its keys run the window's hotkeys. */
class HotkeyPopupTest {

    /**
     * invokeAndWait blocks the test thread until r has run on the event dispatch thread; an
     * exception thrown inside r reaches the caller wrapped in an InvocationTargetException.
     */
    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Disposes every window the test opened, the main frame included, so none outlives the test.
     */
    @AfterEach
    void closeWindows() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
    }

    /**
     * Depth-first search that checks c before its children and returns the first HotkeyPopupPanel
     * met, or null if the subtree holds none.
     */
    private static HotkeyPopupPanel find(Component c) {
        if (c instanceof HotkeyPopupPanel)
            return (HotkeyPopupPanel) c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                HotkeyPopupPanel found = find(child);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    void helpHotkeysShowsTheMainWindowsHotkeysInThePopup() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final JMenuItem[] item = new JMenuItem[1];
        onEdt(new Runnable() {
            public void run() {
                context.setConnected(true);
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                // Binds F2 to the action that shows the popup, so the later F2 press is the
                // popup's own hotkey.
                context.getHotkeyMgr().getHotkeys().findByAction(ShowHotkeyPopup.class).setKeyStroke(new HotkeyStroke(KeyEvent.VK_F2, 0));
                javax.swing.JMenuBar bar = AppContext.getMainFrame().getJMenuBar();
                // Looks for the hotkeys item in the FeatureMenu; getItem returns null for entries
                // that are not menu items, such as separators, hence the null check. If no item
                // matches, item[0] stays null and doClick throws.
                for (int i = 0; i < bar.getMenuCount(); i++)
                    if (bar.getMenu(i) instanceof FeatureMenu) {
                        JMenu help = bar.getMenu(i);
                        for (int j = 0; j < help.getItemCount(); j++)
                            if (help.getItem(j) != null && TagConstants.HOTKEYS.getText().equals(help.getItem(j).getText()))
                                item[0] = help.getItem(j);
                    }
                item[0].doClick();
            }
        });
        final HotkeyPopupPanel[] popup = new HotkeyPopupPanel[1];
        // Polls at most 100 times at 50 ms, about five seconds, and stops as soon as the panel
        // appears, since it may be added after the click returns.
        for (int i = 0; i < 100 && popup[0] == null; i++) {
            Thread.sleep(50);
            onEdt(new Runnable() {
                public void run() {
                    popup[0] = find(AppContext.getMainFrame().getLayeredPane());
                }
            });
        }
        assertNotNull(popup[0], "no hotkey popup in the main window");
        // Each row becomes "action=key" from columns 0 and 1, so "Buy=" means the Buy row's key
        // column reads as an empty string.
        final List rows = new ArrayList();
        // count[0] holds the table's rows and count[1] the manager's hotkeys; one row per hotkey
        // is expected.
        final int[] count = new int[2];
        onEdt(new Runnable() {
            public void run() {
                JTable table = HotkeyPopupPanel.getTable(popup[0]);
                count[0] = table.getRowCount();
                count[1] = context.getHotkeyMgr().getHotkeys().size();
                for (int r = 0; r < table.getRowCount(); r++)
                    rows.add(table.getValueAt(r, 0) + "=" + table.getValueAt(r, 1));
            }
        });
        assertEquals(count[1], count[0]);
        assertTrue(rows.contains("Buy="), rows.toString());

        // a key pressed in the popup runs the window's hotkey bound to it: an unbound key nothing,
        // the key of Hotkeys closes the popup again
        press(popup[0], KeyEvent.VK_F3);
        // F3 has no binding; the wait gives a close it might trigger time to happen before the
        // popup is checked.
        Thread.sleep(800);
        assertTrue(inLayer(popup[0]), "an unbound key closed the popup");
        press(popup[0], KeyEvent.VK_F2);
        for (int i = 0; i < 100 && inLayer(popup[0]); i++)
            Thread.sleep(50);
        assertFalse(inLayer(popup[0]), "the popup stays after its own hotkey");
    }

    /**
     * Calls keyPressed directly on each of the panel's key listeners with an unmodified
     * KEY_PRESSED event, bypassing focus and the event queue.
     */
    private static void press(final HotkeyPopupPanel popup, final int code) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                KeyEvent e = new KeyEvent(popup, KeyEvent.KEY_PRESSED, 0L, 0, code, KeyEvent.CHAR_UNDEFINED);
                for (KeyListener l : popup.getKeyListeners())
                    l.keyPressed(e);
            }
        });
    }

    /**
     * True only while the first HotkeyPopupPanel found in the layered pane is this very instance;
     * another panel, or none, gives false.
     */
    private static boolean inLayer(final HotkeyPopupPanel popup) throws Exception {
        final boolean[] in = new boolean[1];
        onEdt(new Runnable() {
            public void run() {
                in[0] = find(AppContext.getMainFrame().getLayeredPane()) == popup;
            }
        });
        return in[0];
    }
}
