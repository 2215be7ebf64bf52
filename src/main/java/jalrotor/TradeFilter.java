package jalrotor;

public class TradeFilter {
}
