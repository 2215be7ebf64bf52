/*
 * Action named by the caller that forwards each trigger to the owning AccountFrame's
 * onShowPortfolioCalendar handler.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ShowPortfolioCalendarAction2 extends SimpleAction {
    final AccountFrame controller;

    ShowPortfolioCalendarAction2( AccountFrame controller, String actionName) {
        super( actionName);

        this.controller = controller;
    }

    @Override
    public void perform( ActionEvent e) {
        controller.onShowPortfolioCalendar();
    }
}
