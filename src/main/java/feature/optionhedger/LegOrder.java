package feature.optionhedger;

public class LegOrder {
}
