package jalrotor.portfolio;

public class CreateTickerListener {
}
