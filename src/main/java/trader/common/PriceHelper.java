package trader.common;

public class PriceHelper {
}
