package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that deactivates the order panel.
 */
class DisableOnClickListener implements ActionListener {
    final OrderPanel panel;

    DisableOnClickListener(OrderPanel panel2) {
        this.panel = panel2;
    }

    /**
     * Every action event deactivates the panel, whatever its source.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        OrderPanel.setActive(this.panel, false);
    }
}
