package trader.order.condition;

public class ConditionPage {
}
