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
}
