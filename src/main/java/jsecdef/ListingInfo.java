package jsecdef;

/** Where a security is listed: the code, exchange and market name, and whether it is its primary listing. */
public class ListingInfo {
    private final String code;
    private final String exchangeName;
    private final String marketName;
    private final boolean primary;

    public ListingInfo(String code, String exchangeName, String marketName, boolean primary) {
        this.code = code;
        this.exchangeName = exchangeName;
        this.marketName = marketName;
        this.primary = primary;
    }

    public String code() {
        return code;
    }

    public String exchangeName() {
        return exchangeName;
    }

    public String marketName() {
        return marketName;
    }

    public boolean isPrimary() {
        return primary;
    }
}
