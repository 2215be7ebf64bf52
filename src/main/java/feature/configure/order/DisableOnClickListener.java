/*
 * Any action event, whatever its source, calls OrderPanel.setActive with false on the panel given
 * at construction.
 */
package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that deactivates the order panel.
 */
class DisableOnClickListener implements ActionListener {
    final OrderPanel panel;

    DisableOnClickListener(OrderPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        OrderPanel.setActive(this.panel, false);
    }
}
