/*
 * Shows the issuer's book value. The sort key is the raw book value and the cell text is the
 * issuer data's own formatted text; title and tooltip are set during `init`.
 */
package jcolumn.bond;

import feature.company.issuer.IssuerData;

import jclient.AppContext;

import jcolumn.Layout;

import ji18n.Language;

import trader.common.tag.TagConstants;

public class IssuerBookValueColumn extends IssuerFundamentalsColumn
{

    public IssuerBookValueColumn()
    {
        super(411, 1096);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        // The column's own id is passed on in place of `systemId`, before the title and tooltip
        // are set.
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.ISSUER_BOOK_VALUE.getText());
        setTooltip(Language.get("Issuer_Book_Value_Tip"));
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
    	return issuerData.getBookValue();
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
    	return issuerData.getBookValueText();
    }

}
