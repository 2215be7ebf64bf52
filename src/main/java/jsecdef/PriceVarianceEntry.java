package jsecdef;

public class PriceVarianceEntry {
}
