/*
 * Accepts ticker selections of standard cross type. When crossing is enabled in the application, a
 * standard ticker that is also internal is rejected. With Context.debug off, non-ticker selections
 * never match.
 */
package pelbetec.selection;

import norrivio.attribs.CrossType;

import jclient.AppContext;

class CrossTypeFilter
        implements SelectionPredicate
{
    public boolean matches(Selection selection)
    {
        boolean debug = Context.debug;
        boolean result = AppContext.instance().isCrossEnabled();
        if(!debug)
        {
            if(result)
            {
                // with crosses enabled an internal cross does not match
                if(!selection.isTicker() || !CrossType.isStandard(selection.getTicker()))
                    return false;
                return !CrossType.isInternal(selection.getTicker());
            }
            if(!selection.isTicker())
                return false;
            result = CrossType.isStandard(selection.getTicker());
        }
        return result;
    }

}
