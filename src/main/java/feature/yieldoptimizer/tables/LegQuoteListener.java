package feature.yieldoptimizer.tables;

public class LegQuoteListener {
}
