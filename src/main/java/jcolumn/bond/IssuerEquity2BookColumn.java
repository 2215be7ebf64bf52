package jcolumn.bond;

import feature.company.issuer.IssuerData;

import jclient.AppContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

/**
 * Shows equity market cap divided by book value. The sort key and the displayed text share one
 * `safeDivide` result.
 */
public class IssuerEquity2BookColumn extends IssuerFundamentalsColumn
{

    public IssuerEquity2BookColumn()
    {
        super(454, 1100);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.EQUITY_TO_BOOK.getText());
        setTooltip(TagConstants.EQUITY_TO_BOOK_TIP.getText());
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
        // Example: market cap 900 over book value 300 gives 3.0; a zero book value gives
        // `Double.MAX_VALUE`.
        return safeDivide(issuerData.getEquityMarketCap(), issuerData.getBookValue());
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
        return formatNumber(getNumericValue(issuerData));
    }

}
