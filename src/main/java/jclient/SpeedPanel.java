package jclient;

/** A panel on a column layout whose speed display its Speed action (SpeedAction) turns on or off. */
public class SpeedPanel {
    private boolean speedEnabled;
    private final jcolumn.Layout layout;

    public SpeedPanel(jcolumn.Layout layout) {
        this.layout = layout;
        speedEnabled = layout.hasSpeedSettings() && layout.getSpeedSettings().isEnabled();
    }

    public boolean isSpeedEnabled() {
        return speedEnabled;
    }

    static jcolumn.Layout layoutOf(SpeedPanel panel) {
        return panel.layout;
    }
}
