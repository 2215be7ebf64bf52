package feature.optionhedger;

public class HedgeSummary {
}
