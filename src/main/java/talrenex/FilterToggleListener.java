package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The checked box shows all executions; unchecking it filters them again. */
class FilterToggleListener implements ActionListener {
    final ExecFilterPanel panel;

    FilterToggleListener(ExecFilterPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        if (ExecFilterPanel.getCheckBox(panel).isSelected()) {
            ExecFilterPanel.doDisableFilter(panel);
        } else {
            ExecFilterPanel.doEnableFilter(panel);
        }
    }
}
