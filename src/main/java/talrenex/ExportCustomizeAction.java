package talrenex;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

/**
 * The export panel's customize button: lets the user put the custom export's columns in order.
 */
class ExportCustomizeAction extends SimpleAction {
    final ExportSettingsPanel panel;

    ExportCustomizeAction(ExportSettingsPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void perform(ActionEvent event) {
        ExportSettingsPanel.customize(panel);
    }
}
