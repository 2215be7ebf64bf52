/*
 * Base for columns that show one issuer fundamental per row. `getValue` and
 * `getNumericValue(RowContext)` first check that the snapshot is supported and that its issuer
 * data is not empty. Only then do they call the subclass hooks `getDisplayText` and
 * `getNumericValue(IssuerData)`. Ratio subclasses divide through `safeDivide` and format through
 * `formatNumber`. A mouse click on a row opens the issuer panel for that row.
 */
package jcolumn.bond;

import feature.company.issuer.IssuerData;
import feature.company.issuer.IssuerSupport;
import feature.company.issuer.IssuerValidator;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.JtsThemes;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import pelbetec.selection.SelectionUtils;

import belvalio.WindowGroup;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

public abstract class IssuerFundamentalsColumn extends TickerColumn implements JtsThemes
{

    public IssuerFundamentalsColumn(int columnId, int order)
    {
        super(columnId, order, BuildFlags.ISSUER_FUNDAMENTALS);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        // The column's own id replaces the `systemId` argument; subclasses call this and then set
        // their own title and tooltip.
        super.init(appContext, layoutContext, getId());
        setAlignment(SwingConstants.RIGHT);
    }

    @Override
    public FeatureRule getFeatureRule()
    {
        return FeatureCatalog.ISSUER_FUNDAMENTALS;
    }

    @Override
    public void onMouseClicked(ColumnTableModel columnTableModel, Object row, MouseEvent mouseEvent)
    {
        // Only `RowContext` rows open the issuer panel; other row objects are ignored.
        if(row instanceof RowContext){
		    WindowGroup group = null; 
            // The window group comes from the clicked component when the event source is one;
            // otherwise the panel is shown with a null group.
            if (mouseEvent.getSource() instanceof Component) {
		        Component component = (Component)mouseEvent.getSource();
		        group = SelectionUtils.getWindowGroup(component); 
		    } 
            getAppContext().getCompanyFeatures().getIssuerPanel().show((RowContext)row, group);
        }
    }

    protected abstract double getNumericValue(IssuerData issuerData);

    protected abstract String getDisplayText(IssuerData issuerData);

    // Double.MAX_VALUE when the divisor is zero or either value is not usable
    protected static double safeDivide(double n, double d)
    {
        // All three conditions must hold: a non-zero divisor and both values valid by
        // `StringUtils.isValid`. Example: `safeDivide(10, 4)` is 2.5, and `safeDivide(10, 0)` is
        // `Double.MAX_VALUE`.
        return !StringUtils.isZero(d) && StringUtils.isValid(n) && StringUtils.isValid(d) ? n / d : Double.MAX_VALUE;
    }
    
    /**
     * Ratio subclasses format their computed values here, so every ratio column goes through
     * `StringUtils.format`.
     */
    protected static String formatNumber(double dzz)
    {
    	return StringUtils.format(dzz);
    }
    

    @Override
    public Object getValue(RowContext rowContext)
    {
        Object focus = null;
        // An unsupported snapshot yields null, so the cell shows nothing.
        boolean isSupported = IssuerSupport.isSupported(rowContext.getSnapshot());
        if(!isSupported){
			return focus;
		}
        Contract2 contract = rowContext.getSnapshot();
        IssuerData issuerData = contract.getFundamentals().getIssuerData();
        // Empty issuer data also leaves the result null; only non-empty data reaches the subclass
        // text hook.
        if(!IssuerValidator.isEmpty(issuerData))
        {
        	focus = getDisplayText(issuerData);
        }
        return focus;
    }

    public double getNumericValue(RowContext rowContext)
    {
    	// Starts at `Double.MAX_VALUE`, the key returned for unsupported snapshots and for empty
    	// issuer data.
    	double focus = Double.MAX_VALUE;
        boolean isSupported = IssuerSupport.isSupported(rowContext.getSnapshot());
        if(!isSupported){
			return focus;
		}
        Contract2 contract = rowContext.getSnapshot();
        IssuerData issuerData = contract.getFundamentals().getIssuerData();
        if(!IssuerValidator.isEmpty(issuerData))
        {
        	focus = getNumericValue(issuerData);
        }
        return focus;
    }

}
