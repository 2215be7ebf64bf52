/*
 * Narrows HEDGE_OR_NEUTRAL, which already requires an order, to orders that are hedged but not
 * delta neutral.
 */
package pelbetec.selection;

import norrivio.attribs.DeltaNeutralOrderType;
import norrivio.attribs.hedging.HedgingType;

class HedgingFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return HEDGE_OR_NEUTRAL.matches(selection) &&
                HedgingType.isHedged(selection.getOrder()) &&
                !DeltaNeutralOrderType.isDeltaNeutral(selection.getOrder());
    }
}
