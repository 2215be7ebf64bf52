/*
 * Global AWT listener that routes key events to hotkey managers. A matching event is either handed
 * to BaseLayoutColumn.redirect or, when no HotkeyMarker encloses the resolved component, copied
 * onto that component and passed to the HotkeyMgr of the view entry HotkeyAction locates. With
 * HotkeyAction.mode 0, a key press that path did not consume and whose modifiers are exactly
 * Ctrl+Alt is then offered to the application-wide manager from AppContext.
 */
package pelbetec;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import jclient.AppContext;

class HotkeyEventDispatcher implements AWTEventListener {

    public void eventDispatched( AWTEvent event) {
        // The casts below depend on these two checks.
        if (HotkeyAction.mode == 0) {
            if (!(event.getSource() instanceof Component)) {
                return;
            }
            if (!(event instanceof KeyEvent)) {
                return;
            }
        }

        boolean consumed = false;
        Component component = (Component) event.getSource();
        KeyEvent keyEvent = (KeyEvent)event;
        boolean matches = BaseLayoutColumn.matches(component, keyEvent);

        // When HotkeyAction.mode is not 0 nothing is dispatched, including the Ctrl+Alt fallback.
        if (HotkeyAction.mode != 0) {
            return;
        }

        if (matches) {
            Component eventSource = BaseLayoutColumn.resolveComponent(event);

            // simulate event to originating component
            KeyEvent simulatedEvent = new KeyEvent(eventSource, keyEvent.getID(), keyEvent.
                    getWhen(), keyEvent.getModifiers(), keyEvent.getKeyCode(), keyEvent.getKeyChar());

            // When the key is reported as handled, the original event, not the copy, goes to
            // redirect, and it counts as consumed here without consume() being called on it.
            boolean keyHandled = BaseLayoutColumn.isHandled(keyEvent, true);
            if (keyHandled) {
                BaseLayoutColumn.redirect(keyEvent, eventSource);
                consumed = true;
            } else {
                // check if component itself
                HotkeyMarker marker = ( (eventSource instanceof HotkeyMarker)
                        ? (HotkeyMarker) eventSource
                        : (HotkeyMarker) SwingUtilities.getAncestorOfClass(HotkeyMarker.class, eventSource));

                // A component that is, or sits inside, a HotkeyMarker gets no view-level dispatch,
                // and the event stays unconsumed so it can still reach the Ctrl+Alt fallback.
                if ( marker == null) {
                    ViewEntry viewEntry = HotkeyAction.getHotkeyLocator(eventSource);

                    if (viewEntry != null && viewEntry.getHotkey() != null) {
                        HotkeyMgr manager = viewEntry.getHotkey().getHotkeyMgr();
                        // The HotkeyKeyEvent wraps the copy, so consuming it leaves the original
                        // untouched; that is why both are consumed together below.
                        HotkeyEvent hotkeyEvent = new HotkeyKeyEvent(simulatedEvent);

                        if (manager != null) {
                            // dispatch picks the branch: if it accepts the copy, only a
                            // KEY_PRESSED handled by handlePress consumes; if it refuses, only a
                            // KEY_RELEASED handled by handleRelease consumes. A KEY_TYPED event is
                            // never consumed here.
                            if (manager.dispatch(simulatedEvent)) {
                                if (simulatedEvent.getID() == KeyEvent.KEY_PRESSED && manager.handlePress(hotkeyEvent)) {
                                    hotkeyEvent.consume();
                                    keyEvent.consume();
                                    consumed = true;
                                }
                            } else if (simulatedEvent.getID() == KeyEvent.KEY_RELEASED && manager.handleRelease(hotkeyEvent)) {
                                hotkeyEvent.consume();
                                keyEvent.consume();
                                consumed = true;
                            }
                        }
                    }
                }
            }
        }

        if (consumed) {
            return;
        }

        // Ctrl+Alt key presses go to the application-wide hotkey manager
        if (keyEvent.getID() == KeyEvent.KEY_PRESSED
                && keyEvent.getModifiers() == (KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK)) {
            // Reached only by a KEY_PRESSED whose modifiers equal Ctrl|Alt exactly, so
            // Ctrl+Alt+Shift is skipped; the event is rebuilt on the resolved component as in the
            // view path.
            Component eventSource = BaseLayoutColumn.resolveComponent(event);
            KeyEvent simulatedEvent = new KeyEvent(eventSource,
                    keyEvent.getID(),
                    keyEvent.getWhen(),
                    keyEvent.getModifiers(),
                    keyEvent.getKeyCode(),
                    keyEvent.getKeyChar()
            );
            HotkeyEvent hotkeyEvent = new HotkeyKeyEvent(simulatedEvent);

            // The original event is consumed only when the application manager's handlePress
            // accepts the press.
            if (AppContext.instance().getHotkeyDispatch().getHotkey().
                                getHotkeyMgr().handlePress(hotkeyEvent)) {
                hotkeyEvent.consume();
                keyEvent.consume();
            }
        }
    }
}
