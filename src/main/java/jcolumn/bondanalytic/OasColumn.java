/*
 * Shows a bond's OAS from the snapshot's analytics, as a display object and as a double.
 */
package jcolumn.bondanalytic;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

public class OasColumn extends AbstractBondAnalyticColumn {
    
    public OasColumn() {
        super(604, 1378);
    }

    @Override
    final public Object getValue(RowContext rc) {
        Contract2 c;
        // A row without a snapshot displays null.
        return ((c=rc.getSnapshot()) != null || guardFlag != 0) ? c.getAnalytics().getOas() : null;
    }            
            
    @Override
    public void init(AppContext p, Layout f, int index) 
    {
        // Passes id 604, the same as the constructor, not the index argument.
        super.init(p, f, 604);
        m_header = TagConstants.OAS_HEADER.getText();
        m_toolTip = TagConstants.OAS_TIP.getText();
    }    

    
    public double getNumericValue(RowContext rc) 
    {
        Contract2 c = rc.getSnapshot();
        // A missing contract gives Double.MAX_VALUE, above any real OAS figure.
        return (guardFlag != 0 || !Contract2.isMissing(c)) ? c.getAnalytics().getOasValue() : Double.MAX_VALUE;
    }         

}
