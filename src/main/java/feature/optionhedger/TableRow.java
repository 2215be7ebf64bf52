package feature.optionhedger;

public class TableRow {
}
