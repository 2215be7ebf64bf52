package jclient;

public class VolumeRate {

    private Object displayValue;
    private double rate;

    public Object getDisplayValue() {
        return displayValue;
    }

    public double getRate() {
        return rate;
    }
}
