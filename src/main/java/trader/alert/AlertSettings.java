package trader.alert;

import trader.alert.data.AlertData;
import trader.tab.TabPanel;

/** The settings page of an alert's window: its editor, and whether the user is editing the alert (else it is shown). */
public class AlertSettings extends TabPanel {
    private final AlertEditor editor;
    private boolean editing = true;

    public AlertSettings(AlertData data) {
        editor = new AlertEditor(data);
    }

    public AlertEditor getEditor() {
        return editor;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
