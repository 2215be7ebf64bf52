package trader.order.confirm;

public class AmountField {
}
