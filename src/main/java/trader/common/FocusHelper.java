package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belvalio.WindowGroup;

/**
 * The menu item of one window group: choosing it makes that group the button's group.
 */
public class FocusHelper implements ActionListener {
    final WindowGroupButton button;
    final WindowGroup group;

    FocusHelper(WindowGroupButton button, WindowGroup group) {
        this.button = button;
        this.group = group;
    }

    public void actionPerformed(ActionEvent e) {
        button.setGroup(group);
    }
}
