package feature.optionhedger;

/**
 * A line that stands for one account under an underlying.
 */
public interface AccountRow {
    int getAccountRank();
}
