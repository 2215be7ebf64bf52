package trader.alert;

import trader.alert.data.AlertData;
import trader.alert.data.ConditionList;

/** Edits one alert: its name and its conditions. */
public class AlertEditor {
    private final AlertData data;

    public AlertEditor(AlertData data) {
        this.data = data;
    }

    public void setName(String name) {
        data.setName(name);
    }

    public ConditionList getConditions() {
        return data.getConditions();
    }
}
