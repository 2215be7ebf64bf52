package jibtypes;

public class ExchangeTypes {
}
