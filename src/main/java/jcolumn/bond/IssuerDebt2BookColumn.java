package jcolumn.bond;

import feature.company.issuer.IssuerData;

import jclient.AppContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

/**
 * Shows debt outstanding divided by book value. Both the sort key and the cell text come from the
 * same `safeDivide` result.
 */
public class IssuerDebt2BookColumn extends IssuerFundamentalsColumn
{

    public IssuerDebt2BookColumn()
    {
        super(456, 1098);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.DEBT_TO_BOOK.getText());
        setTooltip(TagConstants.DEBT_TO_BOOK_TIP.getText());
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
        // Example: debt 500 and book value 250 give 2.0; a book value of zero gives
        // `Double.MAX_VALUE`.
        return safeDivide(issuerData.getDebtOutstanding(), issuerData.getBookValue());
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
        return formatNumber(getNumericValue(issuerData));
    }

}
