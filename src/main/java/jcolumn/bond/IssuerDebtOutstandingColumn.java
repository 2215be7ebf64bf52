package jcolumn.bond;

import feature.company.issuer.IssuerData;

import jclient.AppContext;

import jcolumn.Layout;

import ji18n.Language;

import trader.common.tag.TagConstants;

/**
 * Shows the issuer's debt outstanding. The raw amount is the sort key, and the issuer data's
 * formatted debt text is shown in the cell.
 */
public class IssuerDebtOutstandingColumn extends IssuerFundamentalsColumn
{

    public IssuerDebtOutstandingColumn()
    {
        super(410, 1094);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        // Passes the column's own id in place of `systemId`, then sets the tag title and the
        // localized tooltip.
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.ISSUER_DEBT_OUTSTANDING.getText());
        setTooltip(Language.get("Issuer_Debt_Outstanding_Tip"));
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
    	return issuerData.getDebtOutstanding();
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
    	return issuerData.getDebtOutstandingText();
    }

}
