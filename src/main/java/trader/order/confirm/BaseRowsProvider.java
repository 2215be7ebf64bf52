package trader.order.confirm;

public class BaseRowsProvider {
}
