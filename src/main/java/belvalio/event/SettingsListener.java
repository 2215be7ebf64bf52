package belvalio.event;

public interface SettingsListener {
}
