package chart.settings;

import java.util.ArrayList;
import java.util.Iterator;

import jtable.basic.ColumnCollection;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * Which columns of a table are shown, one ColumnFilter a column, in the order they are shown.
 */
public class ArColumnFilter extends ArrayList implements ListOfXmlables, DontObfuscate {

    public Class getItemClass() {
        return ColumnFilter.class;
    }

    /**
     * @return the filter of the column, or null if the list has none for it
     */
    public ColumnFilter find(ColumnDescription description) {
        for (Iterator it = iterator(); it.hasNext();) {
            ColumnFilter filter = (ColumnFilter) it.next();
            if (filter.matches(description)) {
                return filter;
            }
        }
        return null;
    }

    /**
     * @return true if the column is shown; a column the list has no filter for is shown
     */
    public boolean isShown(ColumnDescription description) {
        ColumnFilter filter = find(description);
        return filter == null || filter.isEnabled();
    }

    /**
     * Shows or hides each of the columns in the list's order, the columns it has no filter for
     * last.
     */
    public void setShown(ColumnDescription[] descriptions, boolean shown) {
        for (int i = 0; i < descriptions.length; i++) {
            ColumnFilter filter = find(descriptions[i]);
            if (filter != null) {
                filter.setEnabled(shown);
            }
        }
    }

    /**
     * Fills the table with the shown columns: those the list has a filter for in the list's
     * order, then those it has no filter for.
     */
    public void apply(IConfigurableColumn[] columns, ColumnCollection table) {
        table.clear();
        for (Iterator it = iterator(); it.hasNext();) {
            ColumnFilter filter = (ColumnFilter) it.next();
            if (!filter.isEnabled()) {
                continue;
            }
            for (int i = 0; i < columns.length; i++) {
                if (columns[i] != null && filter.matches(columns[i].getDescription())) {
                    table.add(columns[i]);
                }
            }
        }
        for (int i = 0; i < columns.length; i++) {
            if (columns[i] != null && find(columns[i].getDescription()) == null) {
                table.add(columns[i]);
            }
        }
    }
}
