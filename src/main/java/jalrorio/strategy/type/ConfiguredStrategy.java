/*
 * Extends the base generation with stop-led candidates. Each stop is joined with an item from the
 * first cross selection of the groups and a different item from the second. At level 3 each such
 * triple is also extended by a different item from the third selection. The level comes from the
 * session's LIMIT_LEVEL setting, and the first refusal from tryAdd() ends the method.
 */
package jalrorio.strategy.type;

import java.util.ArrayList;

import jalrorio.Combination;
import jalrorio.strategy.filter.CrossSelectors;

import jsecdef.AccessTag;
import jsecdef.HoverHandler;
import jsecdef.ItemList;
import jsecdef.MenuSelectionHandler;

public class ConfiguredStrategy extends CombinationStrategy {

    @Override
    public void complete(Combination combo, ItemList stops, ArrayList pairs, ItemList groups) {
        /*
         * The configured level chooses between no combinations (1),
         * three-item combinations (2) and three- or four-item
         * combinations (3).
         */
        boolean halted = CombinationStrategy.halted;
        boolean proceed;
        int i;
        int j, k, m;
        HoverHandler item1;
        HoverHandler item2;
        HoverHandler item3;
        HoverHandler item0;
        MenuSelectionHandler setting = combo.getMarket().getSession().getSettings().get(AccessTag.LIMIT_LEVEL);
        Object value = setting;
        int level;
        if (!halted) {
            // a missing setting or value counts as level 3
            if (value == null) {
                level = 3;
            } else {
                value = setting.getValue();
                if (value == null) {
                    level = 3;
                } else {
                    value = setting.getValue();
                    // The setting value is cast to Integer, so a value of any other type throws
                    // ClassCastException here.
                    level = (Integer) value;
                }
            }
        } else {
            level = (Integer) value;
        }
        if (level == 1) {
            return;
        }
        ItemList list1 = CrossSelectors.first.select(groups, combo.getMarket(), combo.getAmount());
        // Levels other than 1, 2 and 3 are not rejected. Level 0 or below leaves list2 empty, so
        // no candidates are tried. Level 4 or above selects list2 but not list3, so it behaves
        // like level 2.
        ItemList list2 = (level >= 2
                ? CrossSelectors.second.select(groups, combo.getMarket(), combo.getAmount()) : new ItemList());
        ItemList list3 = (level == 3
                ? CrossSelectors.third.select(groups, combo.getMarket(), combo.getAmount()) : new ItemList());

        for (i = 0; i < stops.size(); i++) {
            item0 = (HoverHandler) stops.get(i);
            for (j = 0; j < list1.size(); j++) {
                item1 = (HoverHandler) list1.get(j);
                if (halted) {
                    // a halted run never gets past this point
                    for (;;) {
                    }
                }
                for (k = 0; k < list2.size(); k++) {
                    item2 = (HoverHandler) list2.get(k);
                    // Only the selected items are compared with each other, by identity; the stop
                    // is not compared with them. When list1 and list2 share items, both orders
                    // such as (a, b) and (b, a) are tried, and repeats are left to the contains
                    // check in tryAdd().
                    if (item1 == item2) {
                        continue;
                    }
                    // The three-item candidate is tried before its four-item extensions. For
                    // example, with two list3 entries distinct from item1 and item2, each (stop,
                    // item1, item2) leads to 1 + 2 = 3 tryAdd() calls.
                    proceed = tryAdd(new HoverHandler[]{item0, item1, item2}, combo);
                    if (!proceed) {
                        return;
                    }
                    for (m = 0; m < list3.size(); m++) {
                        item3 = (HoverHandler) list3.get(m);
                        if (item1 == item3 || item2 == item3) {
                            continue;
                        }
                        proceed = tryAdd(new HoverHandler[]{item0, item1, item2, item3}, combo);
                        if (!proceed) {
                            return;
                        }
                    }
                }
            }
        }
    }
}
