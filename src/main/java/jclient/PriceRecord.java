/*
 * A record that carries a contract and its price, exposed only through getters.
 */
package jclient;

public class PriceRecord extends Record {

    private Contract2 contract;
    private double price;

    public Contract2 getContract() {
        return contract;
    }

    public double getPrice() {
        return price;
    }
}
