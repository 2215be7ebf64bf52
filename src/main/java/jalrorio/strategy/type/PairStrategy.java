/*
 * Joins the pairs collected by generate() into four-item candidates, two pairs per candidate,
 * taking each unordered pair of pairs once. Each collected pair has equal prices, equal names and
 * different levels. The first refusal from tryAdd() ends the method.
 */
package jalrorio.strategy.type;

import java.util.ArrayList;

import jalrorio.Combination;

import jsecdef.HoverHandler;
import jsecdef.ItemList;

public class PairStrategy extends CombinationStrategy {

    @Override
    public void complete(Combination combo, ItemList stops, ArrayList pairs, ItemList groups) {
        boolean halted = CombinationStrategy.halted;
        boolean proceed;
        int i, j;
        // every two collected pairs make one four-item candidate
        for (i = 0; i < pairs.size() - 1; i++) {
            for (j = i + 1; j < pairs.size(); j++) {
                HoverHandler[] pair0 = (HoverHandler[]) pairs.get(i);
                HoverHandler[] pair1 = (HoverHandler[]) pairs.get(j);
                if (halted) {
                    return;
                }
                proceed = tryAdd(new HoverHandler[]{pair0[0], pair0[1], pair1[0], pair1[1]}, combo);
                if (!proceed) {
                    return;
                }
            }
        }
    }
}
