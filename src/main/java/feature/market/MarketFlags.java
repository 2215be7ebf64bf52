package feature.market;

/** A switch the market display classes read; false is the normal mode. */
public class MarketFlags {
    public static boolean flag;
}
