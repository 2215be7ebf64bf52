package trader.alert.data;

public class PriceCondition extends Condition {
}
