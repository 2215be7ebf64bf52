package trader.order;

public class OrderConstants {
}
