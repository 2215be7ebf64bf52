package pelbetec;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import javax.swing.text.JTextComponent;

/**
 * Event helpers of the hotkey layer: where an event comes from, and which key events the hotkey
 * managers see.
 */
public class BaseLayoutColumn {

    /**
     * @return the component the event comes from, null when its source is no component
     */
    public static Component getSourceComponent(EventObject event) {
        Object source = event == null ? null : event.getSource();
        return source instanceof Component ? (Component) source : null;
    }

    /**
     * A key event is offered to the hotkey managers when it is a press or release, not consumed
     * yet, of a showing component, and not a lone modifier key.
     */
    public static boolean matches(Component component, KeyEvent keyEvent) {
        if (keyEvent.getID() == KeyEvent.KEY_TYPED || keyEvent.isConsumed())
            return false;
        if (component == null || !component.isShowing())
            return false;
        switch (keyEvent.getKeyCode()) {
        case KeyEvent.VK_SHIFT:
        case KeyEvent.VK_CONTROL:
        case KeyEvent.VK_ALT:
        case KeyEvent.VK_ALT_GRAPH:
        case KeyEvent.VK_META:
            return false;
        default:
            return true;
        }
    }

    /**
     * @return the component that originated the event: the focus owner when a window is the
     *         source, else the source itself
     */
    public static Component resolveComponent(AWTEvent event) {
        Object source = event.getSource();
        if (source instanceof Window) {
            Component focus = ((Window) source).getFocusOwner();
            if (focus != null)
                return focus;
        }
        return source instanceof Component ? (Component) source : null;
    }

    /**
     * A plain typing key (no Ctrl, Alt or Meta, no function key) in a text component belongs to
     * that component.
     *
     * @param editableOnly only an editable text component handles it
     */
    public static boolean isHandled(KeyEvent keyEvent, boolean editableOnly) {
        Component c = keyEvent.getComponent();
        if (!(c instanceof JTextComponent))
            return false;
        if (editableOnly && !((JTextComponent) c).isEditable())
            return false;
        int mask = InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK;
        if ((keyEvent.getModifiersEx() & mask) != 0)
            return false;
        int code = keyEvent.getKeyCode();
        return !(code >= KeyEvent.VK_F1 && code <= KeyEvent.VK_F12)
            && !(code >= KeyEvent.VK_F13 && code <= KeyEvent.VK_F24);
    }

    /**
     * Sends the key to the given component when it is not the event's own source; the original
     * is consumed then.
     */
    public static void redirect(KeyEvent keyEvent, Component target) {
        if (target == null || target == keyEvent.getSource())
            return;
        KeyEvent copy = new KeyEvent(target, keyEvent.getID(), keyEvent.getWhen(), keyEvent.getModifiersEx(),
            keyEvent.getKeyCode(), keyEvent.getKeyChar(), keyEvent.getKeyLocation());
        keyEvent.consume();
        target.dispatchEvent(copy);
    }

    /**
     * Hotkey mode: the action runs as a hotkey command through the hotkey layer.
     */
    public static void dispatch(HotkeyCommand action, ActionEvent evt) {
        HotkeyDispatcher.invoke(action, evt);
    }
}
