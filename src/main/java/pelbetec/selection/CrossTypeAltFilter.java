/*
 * Accepts ticker selections whose cross type fits the application's cross setting: internal
 * crosses when crossing is enabled, external ones otherwise. With Context.debug off, a non-ticker
 * selection is rejected.
 */
package pelbetec.selection;

import norrivio.attribs.CrossType;

import jclient.AppContext;

class CrossTypeAltFilter
        implements SelectionPredicate
{
    public boolean matches(Selection selection)
    {
        boolean debug = Context.debug;
        boolean result = AppContext.instance().isCrossEnabled();
        if(!debug)
        {
            if(!selection.isTicker())
                return false;
            if(result)
                return CrossType.isInternal(selection.getTicker());
            result = CrossType.isExternal(selection.getTicker());
        }
        return result;
    }

}
