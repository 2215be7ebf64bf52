/*
 * Sort menu for quote matrix columns. Every sorter it builds goes into a synchronized list so that
 * applySort can refresh each one against a table and a column. With groups, the menu holds
 * ascending and descending submenus, each with this-group and all-groups items, followed by the
 * deactivate item. Without groups, it holds flat ascending and descending column items for all
 * groups, then the deactivate item.
 */
package trader.quotematrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;

import jcolumn.Column;

import trader.common.tag.TagConstants;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

public class SortMenu extends JMenu {
    /**
     * Holds the deactivate item first, then the submenus and items in the order they were built;
     * applySort walks this list, not the menu's children.
     */
    private final List sorters;

    public SortMenu() {
        this(true);
    }

    public SortMenu(boolean withGroups) {
        super(TagConstants.SORT_MENU.text());
        this.sorters = Collections.synchronizedList(new ArrayList());
        // Used by both layouts: it goes into the list here and into the menu last in each branch.
        SortMenuItem deactivateItem = new SortMenuItem(SortType.DEACTIVATE_SORT);
        this.sorters.add(deactivateItem);
        if (withGroups) {
            SortDirectionMenu ascendingMenu = new SortDirectionMenu(SortType.ASCENDING, null);
            SortMenuItem ascendingThisGroup = new SortMenuItem(SortType.ASCENDING, SortType.THIS_GROUP);
            SortMenuItem ascendingAllGroups = new SortMenuItem(SortType.ASCENDING, SortType.ALL_GROUP);
            ascendingMenu.add(ascendingThisGroup);
            ascendingMenu.add(ascendingAllGroups);
            SortDirectionMenu descendingMenu = new SortDirectionMenu(SortType.DESCENDING, null);
            SortMenuItem descendingThisGroup = new SortMenuItem(SortType.DESCENDING, SortType.THIS_GROUP);
            SortMenuItem descendingAllGroups = new SortMenuItem(SortType.DESCENDING, SortType.ALL_GROUP);
            descendingMenu.add(descendingThisGroup);
            descendingMenu.add(descendingAllGroups);
            this.add(ascendingMenu);
            this.add(descendingMenu);
            this.add(deactivateItem);
            this.sorters.add(ascendingMenu);
            this.sorters.add(descendingMenu);
            this.sorters.add(ascendingThisGroup);
            this.sorters.add(ascendingAllGroups);
            this.sorters.add(descendingThisGroup);
            this.sorters.add(descendingAllGroups);
            // With SortType.flag at zero the grouped layout ends here; otherwise the flat items
            // are added after it as well.
            if (SortType.flag == 0) {
                return;
            }
        }

        ColumnSortMenuItem ascendingItem = new ColumnSortMenuItem(SortType.ASCENDING, SortType.ALL_GROUP);
        ColumnSortMenuItem descendingItem = new ColumnSortMenuItem(SortType.DESCENDING, SortType.ALL_GROUP);
        this.sorters.add(ascendingItem);
        this.sorters.add(descendingItem);
        this.add(ascendingItem);
        this.add(descendingItem);
        this.add(deactivateItem);
    }

    public void applySort(QuoteMatrixTable table, Column column) {
        Iterator iterator = this.sorters.iterator();

        // Each entry is cast to SortMenuItemContract, so anything added to the list must implement
        // it; the loop keeps going only while SortType.flag is zero.
        do {
            if (!iterator.hasNext()) {
                return;
            }

            SortMenuItemContract sorter = (SortMenuItemContract) iterator.next();
            sorter.refresh(table, column);
        } while (SortType.flag == 0);

    }
}
