package feature.optionhedger;

public class ExpansionCell {
}
