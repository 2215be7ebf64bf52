package belvalio.event;

/** Told by the settings notifier after each change of the settings. */
public interface SettingsListener {
    void onSettingsChanged();
}
