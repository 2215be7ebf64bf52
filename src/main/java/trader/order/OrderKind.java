package trader.order;

public class OrderKind {
}
