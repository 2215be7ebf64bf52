package trader.order.confirm;

public class FilterTable {
}
