package jcolumn.bond;

import feature.company.issuer.IssuerData;

import javax.swing.SwingConstants;

import jclient.AppContext;

import jcolumn.Layout;

import ji18n.Language;

import trader.common.tag.TagConstants;

/**
 * Shows the issuer's equity market cap. The sort key is the raw value, and the text is the issuer
 * data's formatted market cap.
 */
public class IssuerEquityMarketCapColumn extends IssuerFundamentalsColumn
{

    public IssuerEquityMarketCapColumn()
    {
        super(409, 1093);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.ISSUER_EQUITY_MARKET_CAP.getText());
        setTooltip(Language.get("Issuer_Equity_Market_Cap_Tip"));
        // The base `init` already right-aligns the column, so this call sets the same alignment
        // again.
        setAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
    	return issuerData.getEquityMarketCap();
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
    	return issuerData.getEquityMarketCapText();
    }

}
