package jclient;

public class FixOrder {
    public static enum ScalePriceType {
    }
}
