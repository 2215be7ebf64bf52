/*
 * Bolds a table cell's font and exposes a static placeholder object and a double value through
 * read-only accessors.
 */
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

    /** A section row's cells are shown in bold. */
    public void decorate(Component cell) {
        // A cell without a font is left as it is, because deriveFont needs an existing font.
        if (cell.getFont() != null) {
            cell.setFont(cell.getFont().deriveFont(java.awt.Font.BOLD));
        }
    }
}
