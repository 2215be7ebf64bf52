/*
 * Action named by the caller that forwards each trigger to the owning AccountFrame's
 * onSortBySecType handler.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class SortBySecTypeAction extends SimpleAction {
    final AccountFrame controller;

    SortBySecTypeAction( AccountFrame controller, String actionName) {
        super( actionName);

        this.controller = controller;
    }

    @Override
    public void perform( ActionEvent e) {
        controller.onSortBySecType();
    }
}
