/*
 * Accepts a selection only if the application's permissions allow trading its ticker.
 */
package pelbetec.selection;

import jclient.AppContext;

class TradingPermissionFilter
        implements SelectionPredicate
{
    public boolean matches(Selection selection)
    {
        return AppContext.instance().getServices().getPermissions().canTrade(selection.getTicker());
    }

}
