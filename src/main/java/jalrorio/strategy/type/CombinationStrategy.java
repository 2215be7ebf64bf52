/*
 * Builds candidate item groupings for a Combination. generate() clears the combination and walks
 * every item. Each group-type item is tried alone and every unordered pair of items is tried
 * together, all through tryAdd(). Along the way it sorts stops, group items and matching group
 * pairs into lists for complete(). The shared subclass instances override complete() to build
 * larger candidates from those lists, again through tryAdd(). tryAdd() returns false once the
 * combination will take no more, and generate() returns at that point, so generation ends at the
 * first refusal.
 */
package jalrorio.strategy.type;

import java.util.ArrayList;

import jalrorio.Combination;
import jalrorio.strategy.Candidate;

import jfix.OrderType;

import jsecdef.HoverHandler;
import jsecdef.ItemList;

public class CombinationStrategy {

    /**
     * Shared strategy instances; the base complete() does nothing, so basic yields only the
     * singles and pairs tried by generate().
     */
    public static final CombinationStrategy basic = new CombinationStrategy();
    public static final CombinationStrategy pairs = new PairStrategy();
    public static final CombinationStrategy triples = new PairWithItemStrategy();
    public static final CombinationStrategy crossFilters = new CrossFilterStrategy();
    public static final CombinationStrategy configured = new ConfiguredStrategy();
    public static final CombinationStrategy grouped = new GroupStrategy();
    public static boolean halted;

    public void complete(Combination combo, ItemList stops, ArrayList pairs, ItemList group) {
    }

    /**
     * The method is final so subclasses vary only the complete() step. For n items the inner loop
     * tries n(n-1)/2 pairs, so 4 items give 6 pairs, plus one single for each group-type item.
     */
    public final void generate(Combination combo, ItemList items) {
        boolean halted = CombinationStrategy.halted;
        boolean proceed;
        int i, j;
        /*
         * Single groups and all item pairs are tried here. Stops, groups and
         * the equally priced, same-named group pairs on different levels are
         * collected and handed to complete().
         */
        combo.clear();
        ArrayList pairs = new ArrayList();
        ItemList stops = new ItemList();
        ItemList groups = new ItemList();
        for (i = 0; i < items.size(); i++) {
            if (halted) {
                return;
            }
            OrderType type1 = ((HoverHandler) items.get(i)).getOrderType();
            // A stop is collected here but is tried on its own only if its type also reports
            // isGroup().
            if (type1 == OrderType.STOP) {
                stops.add(items.get(i));
            }
            type1 = ((HoverHandler) items.get(i)).getOrderType();
            if (type1.isGroup()) {
                groups.add(items.get(i));
                if (!tryAdd(new HoverHandler[]{(HoverHandler) items.get(i)}, combo)) {
                    return;
                }
            }
            for (j = i + 1; j < items.size(); j++) {
                HoverHandler[] test = new HoverHandler[]{(HoverHandler) items.get(i), (HoverHandler) items.get(j)};
                // A pair is collected only when both items are group types, their prices compare
                // exactly equal with ==, their names are equal and their levels differ.
                if (test[0].getOrderType().isGroup()
                        && test[1].getOrderType().isGroup()
                        && test[0].getPrice() == test[1].getPrice()
                        && test[0].getLevel() != test[1].getLevel()
                        && test[0].getName().equals(test[1].getName())) {
                    pairs.add(test);
                }
                // Every pair is tried, whether or not it was collected above.
                proceed = tryAdd(test, combo);
                if (proceed == false) {
                    return;
                }
            }
        }
        // Reached only if no tryAdd() call refused, so subclasses never start on a closed
        // combination.
        complete(combo, stops, pairs, groups);
    }

    /*
     * Adds the items to the combination as one candidate when the rules allow
     * it; closes the combination once it can no longer grow.
     */
    static boolean tryAdd(HoverHandler[] test, Combination combo) {
        boolean halted = CombinationStrategy.halted;
        Candidate newItem = new Candidate();
        // The checks run in order and each runs only if the previous one passed: the combination's
        // amount is allowed, the rules allow the candidate for these items, the session validates
        // it, and the combination does not already contain it. Only when all pass and canGrow() is
        // true is the candidate reset, attached, added and the combination reopened. A failed
        // check falls through to canGrow(), so a rejected candidate still returns true while the
        // combination can grow.
        boolean proceed = combo.rules().allows(combo.getAmount());
        if (!halted) {
            if (proceed) {
                proceed = combo.rules().allows(newItem, combo, test);
                if (!halted) {
                    if (proceed) {
                        proceed = combo.getMarket().getSession().validate(newItem);
                        if (!halted) {
                            if (proceed) {
                                proceed = combo.contains(newItem);
                                if (!halted) {
                                    if (!proceed) {
                                        proceed = combo.canGrow();
                                        if (!halted) {
                                            if (proceed) {
                                                newItem.reset();
                                                newItem.attachTo(combo);
                                                combo.add(newItem);
                                                combo.setClosed(false);
                                                if (!halted) {
                                                    return true;
                                                }
                                            }
                                            proceed = combo.canGrow();
                                        }
                                    } else {
                                        proceed = combo.canGrow();
                                    }
                                }
                            } else {
                                proceed = combo.canGrow();
                            }
                        }
                    } else {
                        proceed = combo.canGrow();
                    }
                }
            } else {
                proceed = combo.canGrow();
            }
        }
        if (halted) {
            return proceed;
        }
        // When the combination can grow no further it is marked closed and false tells every
        // caller to stop.
        if (!proceed) {
            combo.setClosed(true);
        } else {
            return true;
        }
        return false;
    }
}
