package trader.alert;

/**
 * One alert as its window shows it: the settings page it belongs to, whose class also keys the
 * editor's saved layout.
 */
public class Alert {
    private final AlertSettings settings;

    public Alert(AlertSettings settings) {
        this.settings = settings;
    }

    public AlertSettings getSettings() {
        return settings;
    }
}
