/*
 * Action named by the caller that forwards each trigger to the owning AccountFrame's
 * onSortByCurrentPageOrder handler.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class SortByPageOrderAction extends SimpleAction {
    final AccountFrame controller;

    SortByPageOrderAction( AccountFrame controller, String actionName) {
        super( actionName);

        this.controller = controller;
    }

    @Override
    public void perform( ActionEvent e) {
        controller.onSortByCurrentPageOrder();
    }
}
