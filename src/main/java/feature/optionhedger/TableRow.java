package feature.optionhedger;

/**
 * A line of an option hedger table that a column's action can be taken on.
 */
public interface TableRow {
}
