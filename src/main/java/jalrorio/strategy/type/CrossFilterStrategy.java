/*
 * Extends the base generation with three-item candidates taken one from each of three cross
 * selections of the group items. They are tried in nested loop order until tryAdd() refuses one,
 * which ends the method.
 */
package jalrorio.strategy.type;

import java.util.ArrayList;

import jalrorio.Combination;
import jalrorio.strategy.filter.CrossSelectors;

import jsecdef.HoverHandler;
import jsecdef.ItemList;

import obtator.jutils.AppFlags;

public class CrossFilterStrategy extends CombinationStrategy {

    @Override
    public void complete(Combination combo, ItemList stops, ArrayList pairs, ItemList groups) {
        /*
         * Every three distinct items taken one from each of the three
         * selections of the groups are tried as a candidate.
         */
        boolean halted = CombinationStrategy.halted;
        boolean proceed;
        int i, j, k;
        ItemList list1 = CrossSelectors.first.select(groups, combo.getMarket(), combo.getAmount());
        ItemList list2 = CrossSelectors.second.select(groups, combo.getMarket(), combo.getAmount());
        ItemList list3 = CrossSelectors.third.select(groups, combo.getMarket(), combo.getAmount());

        for (i = 0; i < list1.size(); i++) {
            for (j = 0; j < list2.size(); j++) {
                if (halted) {
                    // a halted run never gets past this point
                    for (;;) {
                    }
                }
                for (k = 0; k < list3.size(); k++) {
                    HoverHandler use1 = (HoverHandler) list1.get(i);
                    HoverHandler use2 = (HoverHandler) list2.get(j);
                    HoverHandler use3 = (HoverHandler) list3.get(k);
                    // Items are compared by identity. If item A sits in all three lists, triples
                    // that reuse A are skipped. With overlapping lists, (A, B, C) and (B, A, C)
                    // are both tried, and the contains check in tryAdd() handles repeats.
                    if (use1 == use2 || use1 == use3 || use2 == use3) {
                        continue;
                    }
                    proceed = tryAdd(new HoverHandler[]{use1, use2, use3}, combo);
                    if (!proceed) {
                        return;
                    }
                }
            }
        }
        if (AppFlags.swapped) {
            CombinationStrategy.halted = !halted;
        }
    }
}
