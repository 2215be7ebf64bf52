package jbasket;

import jclient.Order;

/** An exchange-for-physical order: priced as a differential to the physical leg once one is set. */
public class EfpOrder extends Order {
    private double efpDifferential = Double.MAX_VALUE;

    public double getEfpDifferential() {
        return efpDifferential;
    }

    public boolean isEfpPriced() {
        return efpDifferential != Double.MAX_VALUE;
    }
}
