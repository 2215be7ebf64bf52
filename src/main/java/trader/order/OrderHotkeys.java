package trader.order;

public class OrderHotkeys {
}
