package trader.alert;

import trader.alert.data.AlertData;
import trader.alert.data.ConditionList;
import trader.alert.detail.AlertDetailPanel;

/** Edits one alert: its name and its conditions. */
public class AlertEditor {
    private final AlertData data;
    private final AlertSettings settings;

    public AlertEditor(AlertData data, AlertSettings settings) {
        this.data = data;
        this.settings = settings;
    }

    public void setName(String name) {
        data.setName(name);
    }

    /** The conditions the settings' window edits (its condition table's, which its New and Apply store), else the alert's own. */
    public ConditionList getConditions() {
        AlertDetailPanel panel = settings.getDetailPanel();
        return panel != null ? panel.getConditionModel().getState().getConditions() : data.getConditions();
    }

    public AlertData getAlertData() {
        return data;
    }

    /** The alert the editor works on; the page edits one alert, so it is the selected one whichever form is asked. */
    public AlertData getSelectedAlert(boolean binary) {
        return data;
    }

    /**
     * Runs the edited alert: the edits of its window are stored and it is made active, as the
     * window's New does; an edit that is not valid is shown and nothing runs.
     */
    static void execute(AlertEditor editor) {
        AlertDetailPanel panel = editor.settings.getDetailPanel();
        try {
            AlertData alert = panel != null ? panel.commit(true) : editor.data;
            alert.setActive(true);
            alert.commit();
        } catch (trader.alert.detail.DetailView invalid) {
            invalid.show();
        }
    }
}
