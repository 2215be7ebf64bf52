/*
 * Action named by the caller that forwards each trigger to the owning AccountFrame's
 * onShowCompanyCalendar handler.
 */
package jalrotor;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ShowCompanyCalendarAction2 extends SimpleAction {
    final AccountFrame controller;

    ShowCompanyCalendarAction2(AccountFrame controller, String actionName) {
        super( actionName);

        this.controller = controller;
    }

    @Override
    public void perform( ActionEvent e) {
        controller.onShowCompanyCalendar();
    }
}
