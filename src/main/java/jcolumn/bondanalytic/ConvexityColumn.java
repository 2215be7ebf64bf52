/*
 * Shows a bond's convexity from the snapshot's analytics, as an object for display and as a double
 * for numeric use.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

public class ConvexityColumn extends AbstractBondAnalyticColumn {
    
    public ConvexityColumn() {
        super(601, 1375);
    }

    @Override
    final public Object getValue(RowContext rc) {
        Contract2 c;
        // A row without a snapshot displays null.
        return ((c=rc.getSnapshot()) != null || guardFlag != 0) ? c.getAnalytics().getConvexity() : null;
    }            
    
    
    @Override
    public void init(AppContext p, Layout f, int index) 
    {
        // Passes the fixed id 601, matching the constructor, instead of the supplied index.
        super.init(p, f, 601);
        m_header = TagConstants.CONVEXITY_HEADER.getText();
        m_toolTip = TagConstants.CONVEXITY_TIP.getText();
    }

    
    public double getNumericValue(RowContext rc) {
        Contract2 c = rc.getSnapshot();
        // A missing contract yields Double.MAX_VALUE, above any real convexity figure.
        return (guardFlag != 0 || !Contract2.isMissing(c)) ? c.getAnalytics().getConvexityValue() : Double.MAX_VALUE;
       
    }     
    
}
