package feature.dividends;

import java.util.EventObject;

/**
 * Refreshes the dividends controller when its package changes from elsewhere. Events whose source
 * is the controller itself are ignored; otherwise the current package is shown again and the table
 * model is notified.
 */
class ScheduleChangeHandler implements ScheduleListener {
    final DividendsController controller;

    ScheduleChangeHandler(DividendsController controller) {
        this.controller = controller;
    }

    public void onChange(EventObject e) {
        if (e.getSource() == controller) {
            return;
        }

        boolean scroll = controller.getTableModel().getPackage().isActive();

        if (!DividendSchedule.bypass) {
            // scroll is true when the active flag and the manual selection differ; an active
            // package with manual not selected calls fireSelect.
            scroll = scroll != controller.getView().isManualSelected();
            controller.showDividends(controller.underlying,
                    controller.getTableModel().getPackage(), controller.autoSelect);
            if (scroll) {
                controller.getView().fireSelect();
            }
        }
        controller.getView().getModel().notifyChanged();
    }
}
