package feature.optionhedger;

/**
 * The first cell of an account line in the write options table.
 */
public class RowKey extends ExpansionCell {
    public RowKey(String account, UnderlyingOrAccount.ExpansionState state) {
        super(account, state);
    }
}
