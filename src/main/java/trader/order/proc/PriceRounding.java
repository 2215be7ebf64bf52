package trader.order.proc;

public class PriceRounding {
}
