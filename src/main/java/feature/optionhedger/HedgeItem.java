package feature.optionhedger;

/** A row of the option hedger that makes the first cell of its line. */
public interface HedgeItem {
    RowKey createNode();
}
