package trader.order.confirm;

public class JtsThemes {
}
