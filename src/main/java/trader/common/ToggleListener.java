package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Flips the selected flag of a state toggle button on each click.
 */
public class ToggleListener implements ActionListener {
    final StateToggleButton owner;

    ToggleListener(StateToggleButton owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        StateToggleButton.toggle(owner);
    }
}
