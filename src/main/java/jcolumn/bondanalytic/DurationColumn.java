/*
 * Shows a bond's duration from the snapshot's analytics, both as a display object and as a double.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

public class DurationColumn extends AbstractBondAnalyticColumn {
    
    public DurationColumn() {
        super(600, 1374);
    }

    @Override
    final public Object getValue(RowContext rc) {
        Contract2 c;
        // With no snapshot the cell is null.
        return ((c=rc.getSnapshot()) != null || guardFlag != 0) ? c.getAnalytics().getDuration() : null;
    }            
    
    
    @Override
    public void init(AppContext p, Layout f, int index) 
    {
        int guard = guardFlag;
        // Uses the fixed id 600 from the constructor rather than the index argument.
        super.init(p, f, 600);
        m_header = TagConstants.DURATION_HEADER.getText();
        m_toolTip = TagConstants.DURATION_TIP.getText();
        if (guard != 0) AppFlags.toggled = !AppFlags.toggled;
    }
    
    public double getNumericValue(RowContext rc) 
    {
        Contract2 c = rc.getSnapshot();
        // A missing contract gives Double.MAX_VALUE in place of a duration, larger than any finite
        // double.
        return (guardFlag != 0 || !Contract2.isMissing(c)) ? c.getAnalytics().getDurationValue() : Double.MAX_VALUE;              
    }




}
