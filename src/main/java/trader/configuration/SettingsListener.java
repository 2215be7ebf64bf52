package trader.configuration;

public interface SettingsListener {
}
