package norrivio.algo;

/**
 * The algo attributes of an order, among them the exchanges the algo may route to.
 */
public class AlgoAttributeMap {
    private AlgoExchanges exchanges;

    public boolean hasExchanges() {
        return exchanges != null;
    }

    public void setExchanges(AlgoExchanges exchanges) {
        this.exchanges = exchanges;
    }
}
