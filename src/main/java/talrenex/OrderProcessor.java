package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shared by the export mode radios: a change of mode enables the customize button only for the
 * custom mode.
 */
class OrderProcessor implements ActionListener {
    final ExportSettingsPanel panel;

    OrderProcessor(ExportSettingsPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        ExportSettingsPanel.modeChanged(panel);
    }
}
