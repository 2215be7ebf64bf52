package jalrotor;

public class SettingsAccountFilter {
}
