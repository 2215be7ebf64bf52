package trader.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.JLabel;

import jutils.Colors;

import org.junit.jupiter.api.Test;

class ValueColoringTest {

    private static Color colored(boolean prohibitDynamic, double value, double base) {
        JLabel cell = new JLabel();
        cell.setForeground(Color.BLACK);
        Colors.applyValueStyle(cell, ValueColoring.forChange(prohibitDynamic, value, base), Color.BLUE);
        return cell.getForeground();
    }

    @Test
    void gapCellsColorByTheChangeUnlessDynamicColorsAreOffOrAValueIsUnset() {
        // the gap is already measured against its base: colored by its own sign, a fall red
        assertEquals(1.5, ValueColoring.forChange(false, 1.5, 3.5), 1e-9);
        assertEquals(Colors.RED, colored(false, -1.5, 3.5));
        // dynamic colors off, or either value unset: the fixed color
        assertEquals(Color.BLUE, colored(true, 2.0, 3.5));
        assertEquals(Color.BLUE, colored(false, Double.MAX_VALUE, 3.5));
        assertEquals(Color.BLUE, colored(false, 2.0, Double.NaN));
    }
}
