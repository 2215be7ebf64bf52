package jclient.popup;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Repaints the whole toolbar when one of its buttons is pressed, armed or rolled over, since both
 * buttons paint as one item.
 */
class ButtonStateListener implements ChangeListener {

    final HotkeyToolBar owner;

    ButtonStateListener(HotkeyToolBar owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        owner.repaint();
    }
}
