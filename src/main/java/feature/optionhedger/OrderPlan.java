package feature.optionhedger;

/**
 * The roll order planned for a position line: the combo (held option -1, new option +1) in the
 * line's account, as many as the position holds; a long position buys the combo, a short one sells it.
 */
public class OrderPlan extends LegOrder {

    public OrderPlan(UnderlyingRow group) {
        // a position line names its account by spec only
        super(group.getAccountSpec(), null, (int) group.getUnderlying().getPosition());
    }
}
