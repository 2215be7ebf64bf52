package belvalio;

public class SettingsVersion {
}
