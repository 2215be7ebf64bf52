/*
 * Shows the value of a basis point from the snapshot's analytics, both as a display object and as
 * a double.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

public class ValueOfBpsColumn extends AbstractBondAnalyticColumn {
    
    public ValueOfBpsColumn() {
        super(602, 1376);
    }

    @Override
    final public Object getValue(RowContext rc) {
        Contract2 c;
        // The cell is null when the row has no snapshot.
        return ((c=rc.getSnapshot()) != null || guardFlag != 0) ? c.getAnalytics().getValueOfBps() : null;
    }            
            
    @Override
    public void init(AppContext p, Layout f, int index) 
    {
        // Uses the fixed id 602 from the constructor, ignoring the index argument.
        super.init(p, f, 602);
        m_header = TagConstants.VALUE_OF_BPS_HEADER.getText();
        m_toolTip = TagConstants.VALUE_OF_BPS_TIP.getText();
    }    

    
    public double getNumericValue(RowContext rc) 
    {
        Contract2 c = rc.getSnapshot();
        // A missing contract yields Double.MAX_VALUE rather than a figure.
        return (guardFlag != 0 || !Contract2.isMissing(c)) ? c.getAnalytics().getValueOfBpsValue() : Double.MAX_VALUE;              
    }         

}
