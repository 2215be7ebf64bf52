package feature.optionhedger;

/**
 * The sell order planned for a position line: the options still to write in its account.
 */
public class SellPlan extends HedgeEntry {

    public SellPlan(HedgeRowBase row) {
        // a position line names its account by spec only
        super(row.getAccount(), null, row.getAllocated());
    }
}
