package jcolumn.bond;

import feature.company.issuer.IssuerData;

import jclient.AppContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

/**
 * Shows debt outstanding divided by tangible book value. The displayed text formats the same ratio
 * that the column sorts by.
 */
public class IssuerDebt2TangBookColumn extends IssuerFundamentalsColumn
{

    public IssuerDebt2TangBookColumn()
    {
        super(457, 1102);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.DEBT_TO_TANGIBLE_BOOK.getText());
        setTooltip(TagConstants.DEBT_TO_TANGIBLE_BOOK_TIP.getText());
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
        // Example: debt 400 over a tangible book value of 100 gives 4.0; a zero or unusable value
        // gives `Double.MAX_VALUE`.
        return safeDivide(issuerData.getDebtOutstanding(), issuerData.getTangibleBookValue());
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
        return formatNumber(getNumericValue(issuerData));
    }

}
