package jclient;

public class PercentCalculator {

    private double result;

    public PercentCalculator() {
    }

    public double getResult() {
        return result;
    }
}
