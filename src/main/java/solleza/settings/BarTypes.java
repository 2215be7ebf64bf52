package solleza.settings;

/**
 * The bar types of charts; quote-only contracts have no trades and chart their quotes.
 */
public class BarTypes
{
  public static final BarType TRADES = new BarType("TRADES");
  public static final BarType QUOTE_ONLY = new BarType("MIDPOINT");
}
