package feature.optionhedger;

public class HedgeOrderBuilder {
}
