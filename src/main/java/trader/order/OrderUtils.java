package trader.order;

public class OrderUtils {
}
