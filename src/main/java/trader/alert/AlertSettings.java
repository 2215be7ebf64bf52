package trader.alert;

import java.awt.Window;

import javax.swing.SwingUtilities;

import trader.alert.data.AlertData;
import trader.alert.detail.AlertDetailPanel;
import trader.tab.TabPanel;

/** The settings page of an alert's window: its editor, and whether the user is editing the alert (else it is shown). */
public class AlertSettings extends TabPanel {
    private final AlertEditor editor;
    private boolean editing = true;

    public AlertSettings(AlertData data) {
        editor = new AlertEditor(data, this);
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

    /** The window's condition editor (its table's conditions are the ones New and Apply store); null before the window adds it. */
    public AlertDetailPanel getDetailPanel() {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i) instanceof AlertDetailPanel) {
                return (AlertDetailPanel) getComponent(i);
            }
        }
        return null;
    }

    /** Closes the window that shows the settings, the way the window itself closes. */
    static void close(AlertSettings settings) {
        Window window = SwingUtilities.getWindowAncestor(settings);
        if (window instanceof AlertWindow) {
            AlertWindow.close((AlertWindow) window);
        } else if (window != null) {
            window.dispose();
        }
    }
}
