/*
 * Action labelled by the caller that forwards each trigger to the owning AccountFrame's
 * onClosePortionPositions handler and keeps no other state.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ClosePortionPositionsAction extends SimpleAction {
    final AccountFrame controller;

    ClosePortionPositionsAction( AccountFrame controller, String label) {
        super( label);

        this.controller = controller;
    }

    @Override
    public void perform( ActionEvent e) {
        controller.onClosePortionPositions();
    }
}
