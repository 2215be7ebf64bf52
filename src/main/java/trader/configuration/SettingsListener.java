package trader.configuration;

/**
 * Told when the settings have changed.
 */
public interface SettingsListener {
    void settingsChanged();
}
