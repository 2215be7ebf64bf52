package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that submits the current order unless the panel is read-only.
 */
class RunOnClickListener implements ActionListener {
    final OrderPanel panel;

    RunOnClickListener(OrderPanel panel2) {
        this.panel = panel2;
    }

    /**
     * The current order is looked up on each click, so whichever order the controller holds at
     * that moment is submitted.
     */
    public void actionPerformed(ActionEvent rte) {
        if (OrderPanel.isReadOnly(this.panel)) {
            return;
        }
        OrderPanel.contextOf(this.panel).getOrderEntry().getController().getCurrentOrder().submit();
    }
}
