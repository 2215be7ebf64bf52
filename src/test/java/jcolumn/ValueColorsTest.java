/*
 * Checks how Column.applyValueColors sets a label's foreground from a value and a reference: the
 * layout's up colour above the reference, its down colour below it, and the label's own colour
 * otherwise.
 */
package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * How a column colours a cell by a value against its reference, with the layout's up and down
 * colours.
 */
class ValueColorsTest {
    /**
     * Each call gets a fresh layout and a black label, so every assertion sees one colouring
     * alone; the empty anonymous subclass only makes Column instantiable here.
     */
    private static JLabel colour(double value, double reference) {
        Layout layout = new Layout("Values");
        layout.setUpColor(Color.GREEN);
        layout.setDownColor(Color.RED);
        JLabel cell = new JLabel();
        cell.setForeground(Color.BLACK);
        new Column(1, 1, (Object) null) {
        }.applyValueColors(cell, layout, value, reference);
        return cell;
    }

    @Test
    void aboveBelowOrEqualToTheReference() {
        assertEquals(Color.GREEN, colour(12.5, 10).getForeground());
        assertEquals(Color.RED, colour(7, 10).getForeground());
        assertEquals(Color.BLACK, colour(10, 10).getForeground());
        // The test expects Double.MAX_VALUE as the value, and NaN as the reference, to leave the
        // foreground black like an equal value.
        assertEquals(Color.BLACK, colour(Double.MAX_VALUE, 10).getForeground());
        assertEquals(Color.BLACK, colour(12, Double.NaN).getForeground());
    }
}
