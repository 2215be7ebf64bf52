package feature.optionhedger;

public class OptionHedgeCalc {
}
