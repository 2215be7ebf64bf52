package jalrotor.portfolio;

public class SettingsChangeListener {
}
