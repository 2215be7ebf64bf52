package jclient;

import jutils.QuantityField;

public class HistogramData {

    private Double[] prices;
    private boolean ready;

    public Double[] getPrices() {
        return prices;
    }

    public boolean isReady() {
        return ready;
    }

}
