package jcolumn;

import java.awt.Color;

import jclient.Contract2;

public class OptionModelColumn {

    /**
     * Foreground of a model price cell, as ModelIVColumn colours its cells: light gray while there
     * is no model value (no contract, NaN or the Double.MAX_VALUE "no value"), pink otherwise.
     */
    public static Color pickColor(Contract2 contract, double modelValue) {
        boolean empty = contract == null || Double.isNaN(modelValue) || modelValue == Double.MAX_VALUE;
        return empty ? Color.lightGray : Color.pink;
    }
}
