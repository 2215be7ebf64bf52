package feature.optionhedger;

public class StrikeSelector {
}
