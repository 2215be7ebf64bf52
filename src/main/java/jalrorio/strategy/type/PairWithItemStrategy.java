/*
 * Joins each collected pair with each stop into three-item candidates, with the two pair items
 * first and the stop last. The first refusal from tryAdd() ends the method.
 */
package jalrorio.strategy.type;

import java.util.ArrayList;

import jalrorio.Combination;

import jsecdef.HoverHandler;
import jsecdef.ItemList;

public class PairWithItemStrategy extends CombinationStrategy {

    @Override
    public void complete(Combination combo, ItemList stops, ArrayList pairs, ItemList groups) {
        boolean halted = CombinationStrategy.halted;
        boolean proceed;
        int i, j;
        // every collected pair together with every stop
        for (i = 0; i < pairs.size(); i++) {
            for (j = 0; j < stops.size(); j++) {
                HoverHandler[] pair0 = (HoverHandler[]) pairs.get(i);
                HoverHandler item2 = (HoverHandler) stops.get(j);
                if (halted) {
                    return;
                }
                proceed = tryAdd(new HoverHandler[]{pair0[0], pair0[1], item2}, combo);
                if (!proceed) {
                    return;
                }
            }
        }
    }
}
