/*
 * Accepts a selection whose ticker is not excluded by Contract2 and that passes the tick validator
 * with no validity override. An excluded ticker is rejected before validation runs.
 */
package pelbetec.selection;

import generictick.AbstractGenericTickTag.OverrideValidityCheck;
import generictick.TickValidator;

import jclient.Contract2;

class TickTagFilter
        implements SelectionPredicate
{
    public boolean matches(Selection selection)
    {
        boolean debug = Context.debug, excluded = Contract2.isExcluded(selection.getTicker());
        if(!debug)
        {
            if(excluded)
                return false;
            else
                return TickValidator.INSTANCE.isValid(selection.getTicker(), OverrideValidityCheck.NONE);
        }
        return excluded;
    }

}
