package jcolumn.bond;

import feature.company.issuer.IssuerData;

import jclient.AppContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

/**
 * Shows equity market cap divided by tangible book value. The text is the formatted form of the
 * same ratio the column sorts by.
 */
public class IssuerEquity2TangBookColumn extends IssuerFundamentalsColumn
{

    public IssuerEquity2TangBookColumn()
    {
        super(455, 1101);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.EQUITY_TO_TANGIBLE_BOOK.getText());
        setTooltip(TagConstants.EQUITY_TO_TANGIBLE_BOOK_TIP.getText());
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
        // Example: market cap 600 over a tangible book value of 200 gives 3.0; a zero or unusable
        // value gives `Double.MAX_VALUE`.
        return safeDivide(issuerData.getEquityMarketCap(), issuerData.getTangibleBookValue());
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
        return formatNumber(getNumericValue(issuerData));
    }

}
