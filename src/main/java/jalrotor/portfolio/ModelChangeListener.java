package jalrotor.portfolio;

public class ModelChangeListener {
}
