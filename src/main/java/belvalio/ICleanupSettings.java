package belvalio;

/**
 * Work to do on settings when the session ends.
 */
public interface ICleanupSettings {
    void apply();
}
