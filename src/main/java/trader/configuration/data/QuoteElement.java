package trader.configuration.data;

public class QuoteElement {
}
