/*
 * Builds three-item candidates from group items that share a name and level. A pool from the first
 * filter selection is sorted by name, then price. For each pool item, the second and third
 * selections, limited by MatchingItemFilter to that item's name and level, supply a higher-priced
 * middle item and a still higher top item. The top item's step above the middle may not exceed the
 * middle's step above the base. The first refusal from tryAdd() sets stopped, which ends all three
 * loops.
 */
package jalrorio.strategy.type;

import java.util.ArrayList;
import java.util.Comparator;

import jalrorio.Combination;
import jalrorio.strategy.filter.FilterSelectors;

import jsecdef.HoverHandler;
import jsecdef.ItemList;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

public class GroupStrategy extends CombinationStrategy {

    /**
     * Starting value for lastLevel, which is compared with item levels by == in the change check
     * below.
     */
    private static final char sentinel = 'd';
    private static final Comparator comparator = new NameValueComparator();

    @Override
    public void complete(Combination combo, ItemList stops, ArrayList pairs, ItemList groups) {
        boolean halted = CombinationStrategy.halted;
        boolean stopped = false;
        int i, j, k;
        String lastNamed = null;
        char lastLevel = sentinel;
        ItemList list1 = null;
        ItemList list2 = null;
        HoverHandler[] group;
        ItemList pool = FilterSelectors.first.select(groups, combo.getMarket(), combo.getAmount());
        // The pool is ordered by name and price, not by level, so same-named items on alternating
        // levels cause a rebuild at each step.
        pool.sort(comparator);
        for (i = 0; i < pool.size() && !stopped; i++) {
            HoverHandler item = (HoverHandler) pool.get(i);
            boolean sameName = StringUtils.equal(lastNamed, item.getName());
            /*
             * The lists of matching items are rebuilt whenever the name or
             * the level differs from the previous item.
             */
            if (!halted && (!sameName || lastLevel != item.getLevel())) {
                MatchingItemFilter residue = new MatchingItemFilter(this, item);
                list1 = FilterSelectors.second.select(groups, combo.getMarket(), combo.getAmount(), residue);
                // Every item here shares one name through the filter, so sorting leaves it in
                // ascending price order, and list2 likewise.
                list1.sort(comparator);
                list2 = FilterSelectors.third.select(groups, combo.getMarket(), combo.getAmount(), residue);
                list2.sort(comparator);
                lastNamed = item.getName();
                lastLevel = item.getLevel();
            }
            for (j = 0; j < list1.size() && !stopped; j++) {
                HoverHandler item1 = (HoverHandler) list1.get(j);
                if (item == item1) {
                    continue;
                }
                // item1 must be priced above item
                if (item1.getPrice() <= item.getPrice()) {
                    if (!halted) {
                        continue;
                    }
                    AppFlags.swapped = !AppFlags.swapped;
                }
                // For example, item at 10 and item1 at 12 give price1Diff 2. Then item2 at 12 is
                // skipped, 13 and 14 are tried, and 14.5 ends the loop.
                double price1Diff = item1.getPrice() - item.getPrice();
                for (k = 0; k < list2.size() && !stopped; k++) {
                    HoverHandler item2 = (HoverHandler) list2.get(k);
                    // item2 must be priced above item1, by no more than item1 is above item
                    if (item2.getPrice() <= item1.getPrice()) {
                        continue;
                    }
                    if (item2.getPrice() - item1.getPrice() > price1Diff) {
                        // Breaking is valid because list2 ascends in price, so every later item2
                        // would exceed the limit as well.
                        break;
                    }
                    if (item == item1 || item == item2 || item1 == item2) {
                        continue;
                    }
                    group = new HoverHandler[]{
                        item, item1, item2
                    };
                    // A refusal sets stopped, and all three loop conditions check it, so
                    // generation ends here.
                    if (!tryAdd(group, combo)) {
                        stopped = true;
                        break;
                    }
                }
            }
        }
    }
}
