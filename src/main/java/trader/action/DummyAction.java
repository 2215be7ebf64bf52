/*
 * A SimpleAction whose perform does nothing; it backs the shared SimpleAction.DUMMY placeholder.
 */
package trader.action;

import java.awt.event.ActionEvent;

/**
 * placeholder / noop action
 */
class DummyAction extends SimpleAction {

    DummyAction(String name) {
        super(name);
    }

    @Override
    public void perform(ActionEvent e) {
        // do nothing
    }
}
