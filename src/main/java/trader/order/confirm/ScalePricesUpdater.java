package trader.order.confirm;

public class ScalePricesUpdater {
}
