package trader.alert.detail;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/** Keeps a panel enabled while its action is, and disabled while it is not. */
public class PanelEnabledListener implements PropertyChangeListener {
    final JPanel panel;

    public PanelEnabledListener(JPanel panel) {
        this.panel = panel;
    }

    public void propertyChange(PropertyChangeEvent event) {
        if ("enabled".equals(event.getPropertyName())) {
            panel.setEnabled(Boolean.TRUE.equals(event.getNewValue()));
        }
    }
}
