package trader.common;

public class SettingsException extends Exception {
}
