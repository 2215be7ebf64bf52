package jalrotor.portfolio;

public class SecondItemListener {
}
