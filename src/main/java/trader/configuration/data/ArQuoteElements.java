package trader.configuration.data;

public class ArQuoteElements {
}
