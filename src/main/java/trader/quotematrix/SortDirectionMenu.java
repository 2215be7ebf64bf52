/*
 * Submenu for one sort direction whose label and visibility follow the column it is refreshed
 * with. For a sortable column it shows a label built from the sort prefix, the column header and
 * the ascending or descending text. Any other column hides it.
 */
package trader.quotematrix;

import javax.swing.JMenu;

import jcolumn.Column;
import jcolumn.sort.SortSupport;
import trader.common.tag.TagConstants;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class SortDirectionMenu extends JMenu implements SortMenuItemContract {
    private final SortType sortType;
    /**
     * Column from the last refresh; it is set before the sortable check, so it is kept even when
     * the menu is hidden.
     */
    private Column column;

    public SortType getSortType() {
        return null;
    }

    private SortDirectionMenu(SortType sortType) {
        this.sortType = sortType;
    }

    public void refresh(QuoteMatrixTable table, Column column) {
        int guard = SortType.flag;
        SortDirectionMenu menu = this;

        if (guard == 0) {
            menu.column = column;
            if (SortSupport.isSortable(table, column)) {
                this.setVisible(true);
                // Example: for a sortable column headed Price with the ascending type, the label
                // is the prefix, a space, Price, a space and then the ascending text.
                StringBuilder builder = new StringBuilder(TagConstants.SORT_PREFIX.text());
                builder.append(" ");
                builder.append(this.column.getHeaderText());
                String suffix = " ";

                if (guard == 0) {
                    builder.append(" ");
                    suffix = this.sortType == SortType.ASCENDING ? TagConstants.ASCENDING_LABEL.text() : TagConstants.DESCENDING_LABEL.text();
                }

                builder.append(suffix);
                this.setText(builder.toString());
                if (guard == 0) {
                    return;
                }
            }

            menu = this;
        }

        menu.setVisible(false);
    }

    SortDirectionMenu(SortType sortType, MenuContext context) {
        this(sortType);
    }
}
