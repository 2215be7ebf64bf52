package trader.order;

public class OrderMessages {
}
