package feature.hedgesvc;

import jclient.Contract2;

/**
 * An order of a hedge basket: an account trades a quantity of a contract on a side, '1' to buy
 * and '2' to sell. The hedge service sets its price.
 */
public class HedgeOrder implements HedgeInfo {
    private final String account;
    private final Contract2 contract;
    private final int quantity;
    private final char side;
    private double price = Double.MAX_VALUE;

    public HedgeOrder(String account, Contract2 contract, int quantity, char side) {
        this.account = account;
        this.contract = contract;
        this.quantity = quantity;
        this.side = side;
    }

    public String getAccount() {
        return account;
    }

    public Contract2 getContract() {
        return contract;
    }

    public int getQuantity() {
        return quantity;
    }

    public char getSide() {
        return side;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
