package belvalio;

/**
 * The settings of combo legs, kept with the session's settings. Applying them tells the windows that
 * listen to the settings to show them again.
 */
public class LegSettings {
    private final transient Settings settings;

    LegSettings(Settings settings) {
        this.settings = settings;
    }

    public void apply() {
        settings.getSettingsNotifier().fireSettingsChanged();
    }
}
