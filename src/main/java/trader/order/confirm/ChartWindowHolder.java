package trader.order.confirm;

public class ChartWindowHolder {
}
