package jalrotor.portfolio;

public class SecondExtraItemListener {
}
