package jalrotor.portfolio;

public class FirstItemListener {
}
