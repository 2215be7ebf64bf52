package feature.optionhedger;

/**
 * A line of the write options table: a position or one account's share of it.
 */
public interface HedgeRow extends TableRow {
    int getQuantity();
}
