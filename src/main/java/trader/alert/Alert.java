package trader.alert;

import trader.alert.data.AlertData;

/** One alert as a window shows it: its data and its settings page, whose class keys the editor's saved layout. */
public class Alert {
    private final AlertData data;
    private final AlertSettings settings;

    public Alert(AlertData data) {
        this.data = data;
        this.settings = new AlertSettings(data);
    }

    public AlertData getData() {
        return data;
    }

    public AlertSettings getSettings() {
        return settings;
    }
}
