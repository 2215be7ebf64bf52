package jclient;

import java.awt.Component;

public class SectionRow {

    private static Object summaryPlaceholder;
    private double value;

    public static Object summaryPlaceholder() {
        return summaryPlaceholder;
    }

    public double value() {
        return value;
    }
}
