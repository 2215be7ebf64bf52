package belvalio;

public class SettingsParseException extends Exception {
}
