/*
 * Checks that the session's MenuDispatcher handles a key event by clicking the matching
 * accelerator item of a registered popup menu. This happens only while the popup is showing, the
 * key matches, the item is enabled and the menu is still registered. Each true return of
 * dispatchKeyEvent means the event was handled and the item ran.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MenuDispatcherTest {

    @Test
    void aHotkeyRunsTheMatchingItemOfAShowingRegisteredPopupOnly() throws Exception {
        // Counts buy's action events; of the five dispatches only one is expected to run it.
        final int[] runs = new int[1];
        final JPopupMenu menu = new JPopupMenu();
        final JMenuItem buy = new JMenuItem("Buy");
        buy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK));
        buy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                runs[0]++;
            }
        });
        menu.add(buy);
        final MenuDispatcher dispatcher = new AppContext().getMenus().getDispatcher();
        final JLabel source = new JLabel();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // All steps share one event-thread task because popup visibility and item state
                // are Swing state.
                dispatcher.register(menu);
                assertFalse(dispatcher.dispatchKeyEvent(ctrl(source, KeyEvent.VK_B)), "the menu is not showing");
                // A location is set first so the popup can be shown without an invoker component.
                menu.setLocation(0, 0);
                menu.setVisible(true);
                // Ctrl+S matches no accelerator in the menu, so it is not handled.
                assertFalse(dispatcher.dispatchKeyEvent(ctrl(source, KeyEvent.VK_S)));
                assertTrue(dispatcher.dispatchKeyEvent(ctrl(source, KeyEvent.VK_B)));
                buy.setEnabled(false);
                assertFalse(dispatcher.dispatchKeyEvent(ctrl(source, KeyEvent.VK_B)));
                buy.setEnabled(true);
                dispatcher.unregister(menu);
                // Once unregistered, the menu no longer answers though it is still showing.
                assertFalse(dispatcher.dispatchKeyEvent(ctrl(source, KeyEvent.VK_B)));
                menu.setVisible(false);
            }
        });
        // Only the dispatch made while the menu was showing, registered and enabled ran the item.
        assertEquals(1, runs[0]);
    }

    private static KeyEvent ctrl(JLabel source, int key) {
        // A KEY_PRESSED with Ctrl held and no character, the form the accelerator Ctrl+B is
        // matched against.
        return new KeyEvent(source, KeyEvent.KEY_PRESSED, 0L, InputEvent.CTRL_DOWN_MASK, key, KeyEvent.CHAR_UNDEFINED);
    }
}
