/*
 * Accepts selections whose ticker TickValidator.DEFAULT finds valid with no override, and does not
 * require a ticker-only selection first.
 */
package pelbetec.selection;

import generictick.AbstractGenericTickTag;
import generictick.TickValidator;

class ValidTickerFilter
    implements SelectionPredicate {

    ValidTickerFilter() {
        super();
    }

    public boolean matches(Selection selection) {
        return TickValidator.DEFAULT.isValid(selection.getTicker(), AbstractGenericTickTag.OverrideValidityCheck.NONE);
    }
}
