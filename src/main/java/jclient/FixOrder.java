package jclient;

public class FixOrder {
    /** Which price of a scale order a point stands for: its bottom, top or start price. */
    public static enum ScalePriceType {
        BOTTOM,
        TOP,
        START
    }
}
