package feature.optionhedger;

public class RowKey {
}
