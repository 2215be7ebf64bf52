package belvalio;

/**
 * Work on the settings that Settings.onSessionCleanup runs once, when the next session starts.
 */
public interface ICleanupSettings {
    void apply();
}
