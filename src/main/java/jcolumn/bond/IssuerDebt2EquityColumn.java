package jcolumn.bond;

import feature.company.issuer.IssuerData;

import jclient.AppContext;

import jcolumn.Layout;

import trader.common.tag.TagConstants;

/**
 * Shows debt outstanding divided by equity market cap. The displayed text is the formatted form of
 * the same ratio used for sorting.
 */
public class IssuerDebt2EquityColumn extends IssuerFundamentalsColumn
{

    public IssuerDebt2EquityColumn()
    {
        super(453, 1099);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.DEBT_TO_EQUITY.getText());
        setTooltip(TagConstants.DEBT_TO_EQUITY_TIP.getText());
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
        // Example: debt 300 over a market cap of 1200 gives 0.25; a zero market cap gives
        // `Double.MAX_VALUE`.
        return safeDivide(issuerData.getDebtOutstanding(), issuerData.getEquityMarketCap());
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
        return formatNumber(getNumericValue(issuerData));
    }

}
