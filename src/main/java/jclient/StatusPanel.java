package jclient;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

/** A panel whose label shows the current value of its source (LabelUpdater copies it over). */
public class StatusPanel extends JPanel {
    private JLabel label;
    private JSpinner source;

    static JLabel getLabel(StatusPanel panel) {
        return panel.label;
    }

    static JSpinner getSource(StatusPanel panel) {
        return panel.source;
    }
}
