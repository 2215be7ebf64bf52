package feature.slb;

/**
 * The lending tag on a portfolio row: the lending group it belongs to, with the average price,
 * description and exchange that the lending columns show.
 */
public class LendingTag {
    private final String name;
    private final double avgPrice;
    private final String description;
    private final String exchange;

    public LendingTag(String name, double avgPrice, String description, String exchange) {
        this.name = name;
        this.avgPrice = avgPrice;
        this.description = description;
        this.exchange = exchange;
    }

    public String getName() {
        return name;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getExchange() {
        return exchange;
    }
}
