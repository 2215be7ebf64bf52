package jcolumn;

import java.awt.Component;

import feature.market.ExtendedSizeDisplay;

import jclient.Contract2;
import jclient.TopView;

import jutils.Colors;

/**
 * Gives a price field the price style of its contract, as the last price column styles its cells:
 * a fractional display gets the default style, a display that allows negative prices the error
 * style. A field without a contract, or a contract without a display, keeps its colours.
 */
public class FieldStyler {
    public static void apply(Component field, Contract2 contract) {
        ExtendedSizeDisplay display = contract == null ? null : contract.getExtendedSizeDisplay(TopView.REGULAR);
        if (display == null) {
            return;
        }
        if (display.isFractional()) {
            Colors.styleDefault(field);
        } else if (display.isNegativeAllowed()) {
            Colors.styleError(field);
        }
    }
}
