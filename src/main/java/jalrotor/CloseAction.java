/*
 * Action named by the caller that forwards each trigger to the owning AccountFrame's onClose
 * handler.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class CloseAction extends SimpleAction {
    final AccountFrame controller;

    CloseAction( AccountFrame controller, String actionName) {
        super( actionName);

        this.controller = controller;
    }

    @Override
    public void perform( ActionEvent e) {
        controller.onClose();
    }
}
