package feature.optionhedger;

/**
 * The first cell of a position line in the write options table.
 */
public class HedgeSummary extends ExpansionCell {
    public HedgeSummary(String symbol, UnderlyingOrAccount.ExpansionState state) {
        super(symbol, state);
    }
}
