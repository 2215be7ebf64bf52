package feature.optionhedger;

public interface AccountRow {
}
