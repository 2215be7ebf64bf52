package jibtypes;

public class ExchangeRules {
}
