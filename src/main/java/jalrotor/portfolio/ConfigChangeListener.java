package jalrotor.portfolio;

public class ConfigChangeListener {
}
