package jalrotor.summary;

import jalrotor.AccountColumn;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.SwingConstants;

import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

/**
 * A column of the account summary table: the value of one account tag of each summary, compared
 * as text or as a number.
 */
public class SummaryColumn extends AccountColumn implements Sortable {
    private final String key;
    private final boolean text;
    private final boolean unsorted;
    private final SummaryComparator comparator = new SummaryComparator(this);

    public SummaryColumn(String key, String titleKey, boolean text, boolean unsorted) {
        super(titleKey, titleKey, 10);
        this.key = key;
        this.text = text;
        this.unsorted = unsorted;
    }

    /** A column that keeps the rows in their order when sorted by. */
    public boolean isUnsorted() {
        return unsorted;
    }

    /** The value of the column's tag; the account column (no tag) shows the row's label. */
    public String getText(SummaryNode node) {
        return key == null ? node.getLabel() : node.getValue(key);
    }

    /** Draws the summary's value, text to the left and numbers to the right. */
    public void onRenderCell(ColumnTableModel table, Object row, Component c, boolean isSelected, boolean hasFocus) {
        String value = row instanceof SummaryNode ? getText((SummaryNode) row) : null;
        renderValue(text ? SwingConstants.LEFT : SwingConstants.RIGHT, value, c, false);
    }

    public Comparator getComparator(SortContext context) {
        return comparator;
    }

    static boolean isText(SummaryColumn column) {
        return column.text;
    }

    /** The number a text shows; Double.MAX_VALUE for a text that is not a number, so it sorts last. */
    static double parseValue(SummaryColumn column, String value) {
        try {
            return StringUtils.isNumeric(value) ? StringUtils.parseDouble(value) : Double.MAX_VALUE;
        } catch (Exception e) {
            return Double.MAX_VALUE;
        }
    }
}
