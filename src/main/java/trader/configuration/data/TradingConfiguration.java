package trader.configuration.data;

public class TradingConfiguration {
    private final ActivitySettings activitySettings = new ActivitySettings();
    private final DisplaySettings displaySettings = new DisplaySettings();

    public ActivitySettings getActivitySettings() {
        return activitySettings;
    }

    public DisplaySettings getDisplaySettings() {
        return displaySettings;
    }
}
