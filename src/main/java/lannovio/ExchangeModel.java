package lannovio;

/** The exchange a market depth window shows its contract on. */
public class ExchangeModel {
    private String exchange;

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }
}
