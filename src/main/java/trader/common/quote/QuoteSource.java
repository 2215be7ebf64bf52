package trader.common.quote;

public class QuoteSource {
}
