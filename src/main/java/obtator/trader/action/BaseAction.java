package obtator.trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that passes each press to onAction; subclasses override one of the two.
 */
public class BaseAction extends AbstractAction {
    public BaseAction() {
    }

    public BaseAction(String name) {
        super(name);
    }

    public void actionPerformed(ActionEvent e) {
        onAction(e);
    }

    public void onAction(ActionEvent e) {
    }
}
