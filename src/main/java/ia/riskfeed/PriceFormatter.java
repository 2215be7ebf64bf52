package ia.riskfeed;

public class PriceFormatter {
}
