package feature.messages;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

/**
 * Runs on the event thread for MessageDispatcher.refresh: the option panes showing the dispatcher's
 * current message take their owner's UI again (after a look and feel change replaced it) and their
 * windows are laid out anew.
 */
public class RefreshRunnable implements Runnable {
    final MessageDispatcher dispatcher;

    public RefreshRunnable(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void run() {
        MessageOwner current = MessageDispatcher.currentOf(this.dispatcher);
        if (current == null) {
            return;
        }
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isDisplayable() && refresh(windows[i], current)) {
                windows[i].pack();
            }
        }
    }

    private static boolean refresh(Component c, MessageOwner current) {
        if (c instanceof OwnedOptionPane && ((OwnedOptionPane) c).owner == current) {
            ((OwnedOptionPane) c).updateUI();
            return true;
        }
        boolean found = false;
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                found |= refresh(children[i], current);
            }
        }
        return found;
    }
}
