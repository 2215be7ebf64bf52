package jalrotor.portfolio;

public class FirstExtraItemListener {
}
