package jbasket;

import jclient.Order;

/** An order of a basket: the user may send a part of its size, given as a fraction. */
public class BasketOrder extends Order {
    private double userPercentage = 1.0;

    public double getUserPercentage() {
        return userPercentage;
    }

    public void setUserPercentage(double userPercentage) {
        this.userPercentage = userPercentage;
    }

    /** The part of the order's size that is sent: the size times the user's fraction. */
    public int getTransmittedQuantity() {
        return (int) Math.round(getQuantity() * userPercentage);
    }
}
