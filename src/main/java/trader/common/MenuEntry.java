package trader.common;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Click handler of an action button: opens the button's popup menu just below it.
 */
public class MenuEntry implements ActionListener {
    final ActionHandler button;
    final Container owner;

    MenuEntry(ActionHandler button, Container owner) {
        this.button = button;
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        button.showPopup(button, 0, button.getHeight());
    }
}
