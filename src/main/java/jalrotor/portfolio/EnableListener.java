package jalrotor.portfolio;

public class EnableListener {
}
