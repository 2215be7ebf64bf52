package trader.order.confirm;

public class ResultRefresher {
}
