package feature.roe;

/** The speed settings a column layout keeps: whether the speed display is on. */
public class SpeedSettings {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
