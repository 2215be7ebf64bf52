package trader.common.qfilter;

public class QuoteFilter {
}
