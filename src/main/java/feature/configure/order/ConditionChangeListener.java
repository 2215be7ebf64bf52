package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A condition picked on the attached order panel sets its price types' defaults and which fields take input. */
public class ConditionChangeListener implements ActionListener {
    final AttachedOrderPanel owner;

    ConditionChangeListener(AttachedOrderPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        AttachedOrderPanel.updateStopTypesOf(owner);
        AttachedOrderPanel.refreshEnablementOf(owner);
    }
}
