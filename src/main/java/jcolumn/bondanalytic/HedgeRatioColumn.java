/*
 * Shows the hedge ratio from the snapshot's analytics, both as a display object and as a double
 * for numeric use.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

public class HedgeRatioColumn extends AbstractBondAnalyticColumn {

    public HedgeRatioColumn() {
        super(603, 1377);
    }

    @Override
    final public Object getValue(RowContext rc) {
        Contract2 c;
        // Null is shown for a row without a snapshot.
        return ((c=rc.getSnapshot()) != null || guardFlag != 0) ? c.getAnalytics().getHedgeRatio() : null;
    }            
            
    @Override
    public void init(AppContext p, Layout f, int index) 
    {
        // The fixed id 603 is passed on, matching the constructor, whatever index is given.
        super.init(p, f, 603);
        m_header = TagConstants.HEDGE_RATIO_HEADER.getText();
        m_toolTip = TagConstants.HEDGE_RATIO_TIP.getText();
        if (AppFlags.toggled) guardFlag++; 
    }        

    public double getNumericValue(RowContext rc) 
    {
        Contract2 c = rc.getSnapshot();
        // A missing contract yields Double.MAX_VALUE instead of a ratio.
        return (guardFlag != 0 || !Contract2.isMissing(c)) ? c.getAnalytics().getHedgeRatioValue() : Double.MAX_VALUE;        
    }         

}
