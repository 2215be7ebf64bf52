package jcolumn;

import java.awt.Component;
import java.util.Collection;

import javax.swing.JLabel;

import jclient.AggregateRow;
import jclient.PriceCalculator;
import jclient.RowContext;
import jclient.SectionRow;
import jclient.TableTreeRow;

import jutils.StringUtils;

/**
 * A position column that also shows values on section rows.
 */
public abstract class SectionPositionColumn extends AbstractPositionColumn implements PriceCalculator {
    public SectionPositionColumn(int positionType, int ot) {
        super(positionType, ot);
    }

    /**
     * Whether the column's values add up into section totals; percents, for one, do not.
     */
    protected boolean isAggregated() {
        return true;
    }

    /**
     * The cell text of one value of the column.
     */
    protected String formatValue(double value) {
        return StringUtils.formatValue(value);
    }

    /**
     * The flag is not used here; the value depends on the row alone.
     */
    public double computeValue(RowContext row, boolean posNew) {
        return computeValue(row);
    }

    /**
     * A section's total is the sum of its rows' values; a column whose values do not add up has
     * none (Double.MAX_VALUE).
     */
    public double computeTotal(TableTreeRow section, Collection rows, boolean posNew) {
        return isAggregated() ? computeSectionTotal(rows, this, posNew) : Double.MAX_VALUE;
    }

    /**
     * Shows the tree row's value in the cell; a row with no value (Double.MAX_VALUE) shows no text.
     */
    public void show(TableTreeRow row, boolean isDefault, Component cell) {
        double value = row.computeValue(this, true);
        String text = value == Double.MAX_VALUE ? null : formatValue(value);
        if (cell instanceof JLabel) {
            ((JLabel) cell).setText(text);
        }
    }

    /**
     * Sums the calculator's values of the rows, leaving out rows with no value (Double.MAX_VALUE);
     * Double.MAX_VALUE when no row has one.
     */
    public static double computeSectionTotal(Collection rows, PriceCalculator calc, boolean posNew) {
        double total = 0;
        boolean found = false;
        for (Object row : rows) {
            double value = ((RowContext) row).computeValue(calc, posNew);
            if (value == Double.MAX_VALUE) continue;
            total += value;
            found = true;
        }
        return found ? total : Double.MAX_VALUE;
    }

    /**
     * Styles the cell of a section row; a column with no section style leaves the cell as it is.
     */
    public void decorateSection(SectionRow row, Component cell) {
    }

    /**
     * The column's value on a section row; Double.MAX_VALUE (none) unless the column sums its
     * sections.
     */
    public double sectionValue(SectionRow row) {
        return Double.MAX_VALUE;
    }

    /**
     * Shows the column's value of an aggregate row in the cell; a column with no aggregate value
     * shows no text.
     */
    public void renderWith(AggregateRow row, boolean total, Component cell) {
        if (cell instanceof JLabel) {
            ((JLabel) cell).setText(null);
        }
    }
}
