package trader.order.condition;

public class ConditionPage {
    /** The id of the conditions page of the order dialog. */
    public static final String ID = "Conditions";
}
