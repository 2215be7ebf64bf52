package trader.order;

public class OrderManager {

    /** The order being created takes the chosen contract. */
    public void applyContract(jclient.Contract2 contract, jclient.OrderCreator creator) {
        creator.setContract(contract);
    }
}
