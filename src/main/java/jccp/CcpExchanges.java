package jccp;

/** The US equity exchanges an order can be cleared through. */
public class CcpExchanges {
    public static final String[] exchanges = { "NYSE", "NASDAQ", "ARCA", "AMEX", "BATS", "EDGX", "IEX", "CHX" };
}
