package feature.optionhedger;

/**
 * A line that stands for an underlying and holds the lines of its accounts.
 */
public interface UnderlyingRow {
    int getUnderlyingRank();
}
