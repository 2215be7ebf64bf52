package feature.optionhedger;

public interface UnderlyingRow {
}
