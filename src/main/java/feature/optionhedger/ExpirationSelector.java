package feature.optionhedger;

public class ExpirationSelector {
}
