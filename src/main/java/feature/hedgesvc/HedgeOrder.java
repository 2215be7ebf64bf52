package feature.hedgesvc;

import jclient.Contract2;

/**
 * An order of a hedge basket: a quantity of a contract, with no price yet.
 */
public class HedgeOrder implements HedgeInfo {
    private final Contract2 contract;
    private final int quantity;
    private double price = Double.MAX_VALUE;

    public HedgeOrder(String account, Contract2 contract, int quantity, char side) {
        this.contract = contract;
        this.quantity = quantity;
    }

    public Contract2 getContract() {
        return contract;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
